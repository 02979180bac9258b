// Stand-in for MarkdownView (br.tiagohm.markdownview), which is not served: a WebView that shows the
// markdown text plainly (escaped, line breaks kept) under the added style sheets. Only the members the
// app calls, under their obfuscated names: b(...) = addStyleSheet, c(md) = loadMarkdown, and under
// their real names addStyleSheet and loadMarkdownFromAsset.
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import br.tiagohm.markdownview.c.a;

import java.util.ArrayList;
import java.util.List;

public class MarkdownView extends WebView {

    private final List<a> styleSheets = new ArrayList<>();

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addStyleSheet(styleSheet) */
    public MarkdownView b(a styleSheet) {
        if (styleSheet != null && !styleSheets.contains(styleSheet)) {
            styleSheets.add(styleSheet);
        }
        return this;
    }

    public MarkdownView addStyleSheet(a styleSheet) {
        return b(styleSheet);
    }

    /** Loads the markdown text of an asset file; an unreadable asset shows nothing. */
    public void loadMarkdownFromAsset(String path) {
        StringBuilder text = new StringBuilder();
        try (java.io.BufferedReader reader = new java.io.BufferedReader(
                new java.io.InputStreamReader(getContext().getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (java.io.IOException e) {
            text.setLength(0);
        }
        c(text.toString());
    }

    /** loadMarkdown(text) */
    public void c(String text) {
        // The text is shown escaped, not rendered, so markdown syntax shows as typed, unlike
        // MarkdownView, which renders it.
        StringBuilder html = new StringBuilder("<html><head>");
        for (a styleSheet : styleSheets) {
            html.append(styleSheet.toHtml());
        }
        html.append("</head><body><div class=\"container\" style=\"white-space: pre-wrap\">")
            .append(text == null ? "" : TextUtils.htmlEncode(text))
            .append("</div></body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }
}
