/*
 * Turns a UTF-8 XML reply into an error code and a message: parse builds a tree with XmlReader,
 * scans the root's direct children for a tag named result in any letter case, takes its errorcode
 * attribute and the text of its first child, and isSuccess then tests that code.
 */
package gateway.auth.model;

import cn.com.talvevo.mctk.auth.utils.XmlReader;

import java.io.IOException;
import java.io.StringReader;

public class AuthResultParser {
    private String resultText;
    private String errorCode;

    public static AuthResultParser parse(byte[] bytes) throws IOException {
        // Null or zero-length input gives null rather than a parser with empty fields.
        if (bytes == null || bytes.length < 1)
            return null;

        AuthResultParser result = new AuthResultParser();
        String xmlData = new String(bytes, "UTF-8");
        XmlReader xr = new XmlReader();
        XmlElement root = xr.parse(new StringReader(xmlData));
        // If the reader returns no root, the parser object is still returned, with both fields
        // null.
        if (root != null) {
            Object _childNodes[] = root.getChildElements();
            if (_childNodes == null)
                return null;
            for (int index = 0; index < _childNodes.length; index++) {
                XmlElement _node = (XmlElement) _childNodes[index];
                // Every matching child overwrites the fields, so with two result tags the last one
                // wins.
                if (_node.getTagName().equalsIgnoreCase("result")) {
                    result.setErrorCode(_node.getAttribute("errorcode"));
                    Object _msgs[] = _node.getChildElements();
                    if (_msgs != null && _msgs.length > 0) {
                        XmlElement _msgNode = (XmlElement) _msgs[0];
                        result.setResultText(_msgNode.getText());
                    }
                }
            }
        }
        return result;
    }

    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @return the resultText
     */
    public String getResultText() {
        return resultText;
    }

    public boolean isSuccess() {
        // Only the exact string "0" counts as success; a null code, or a value such as "00", gives
        // false.
        return "0".equals(errorCode);
    }

    /**
     * @param errorCode
     *            the errorCode to set
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param resultText
     *            the resultText to set
     */
    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
