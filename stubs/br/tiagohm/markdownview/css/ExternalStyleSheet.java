// Stand-in for MarkdownView's css.ExternalStyleSheet, which is not served, under its real name as the
// registration terms screen calls it: the same asset style sheet as c.a.
package br.tiagohm.markdownview.css;

import br.tiagohm.markdownview.c.a;

public class ExternalStyleSheet extends a {

    public ExternalStyleSheet(String url, String media) {
        super(url, media);
    }

    public static ExternalStyleSheet fromAsset(String path, String media) {
        return new ExternalStyleSheet("file:///android_asset/" + path, media);
    }
}
