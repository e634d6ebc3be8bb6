// Stand-in for the unserved RichText library: shows HTML in a TextView through Html.fromHtml.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /**
     * Images are not fetched: Html.fromHtml without an image getter shows a placeholder for each
     * img tag, where RichText loads them.
     */
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** No images are loaded for the text, so nothing is held for the tag. */
    public static void clear(Object tag) {
    }
}
