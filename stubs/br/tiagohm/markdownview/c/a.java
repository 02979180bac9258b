// Stand-in for MarkdownView's css.ExternalStyleSheet (br.tiagohm.markdownview.c.a), which is not served:
// a style sheet linked from the app's assets. b(path, media) = fromAsset.
package br.tiagohm.markdownview.c;

public class a {

    private final String url;
    private final String media;

    public a(String url, String media) {
        this.url = url;
        this.media = media;
    }

    /** fromAsset(path, media) */
    public static a b(String path, String media) {
        return new a("file:///android_asset/" + path, media);
    }

    public String toHtml() {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + url + "\""
            + (media == null ? "" : " media=\"" + media + "\"") + " />";
    }
}
