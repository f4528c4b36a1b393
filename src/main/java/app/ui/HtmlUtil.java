/*
 * Builds a standalone HTML page whose only content is a borderless iframe filling the whole
 * viewport and loading the given URL.
 */
package app.ui;

import android.text.TextUtils;

public class HtmlUtil {

    /**
     * The URL is HTML-escaped before going into the src attribute, so a double quote inside it
     * cannot end the attribute early. A null url becomes the text "null" through String.valueOf.
     */
    public static String buildIframeHtml(String url) {
        // Zero margins and padding, plus an absolutely positioned 100% iframe with hidden
        // overflow, leave no gaps or scrollbars around the embedded page.
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "html,body\n" +
                "{\n" +
                "  margin:0px;\n" +
                "  padding:0px;\n" +
                "  border:0px;\n" +
                "}\n" +
                "iframe\n" +
                "{\n" +
                "  overflow:hidden;\n" +
                "  overflow-x:hidden;\n" +
                "  overflow-y:hidden;\n" +
                "  position:absolute;\n" +
                "  top:0px;\n" +
                "  left:0px;\n" +
                "  right:0px;\n" +
                "  bottom:0px;\n" +
                "  height:100%;\n" +
                "  width:100%;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "\n" +
                "<iframe src=\"" + TextUtils.htmlEncode(String.valueOf(url)) + "\" frameborder=\"0\" marginwidth=\"0\" marginheight=\"0\" gesture=\"media\" allow=\"encrypted-media\" allowfullscreen></iframe>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n";
    }

}
