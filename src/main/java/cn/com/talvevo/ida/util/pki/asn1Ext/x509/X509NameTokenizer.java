/*
 * Splits a name string on a separator, comma by default, while honouring double quotes and
 * backslash escapes. index starts at -1. Each nextToken call scans from index + 1 to the next
 * unquoted, unescaped separator and leaves index on that separator, so the following call skips
 * it. For "CN=a,O=b", the first call returns "CN=a" with index 3, and the second returns "O=b"
 * with index 8. At that point hasMoreTokens is false.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

public class X509NameTokenizer {
	
    private String                       value;
    private int                          index;
    private char                         separator;
    private     StringBuffer  buf = new StringBuffer(); 
    
    public X509NameTokenizer(
        String    oid)
    {
        this(oid, ',');
    }

    public boolean hasMoreTokens()
    {
        // For an empty string, this is true once, and nextToken then returns "".
        return (index != value.length());
    }

    public String nextToken()
    {
        if (index == value.length())
        {
            return null;
        }

        int end = index+1;
        boolean quoted = false;
        boolean escaped = false;

        buf.setLength(0);

        while (end != value.length())
        {
            char c = value.charAt(end);

            // An unescaped quote only toggles quoted mode and is dropped. An escaped quote is kept
            // as a literal character.
            if (c == '"')
            {
                if (!escaped)
                {
                    quoted = !quoted;
                }
                else
                {
                    buf.append(c);
                }
                escaped = false;
            }
            else
            {
                if (escaped || quoted)
                {
                	// keep the escape for a leading '#' in a value and for '+' when it is not the separator
                    if (c == '#' && buf.charAt(buf.length()-1) == '=') 
                    {
                        buf.append('\\');
                    }
                    else if (c=='+' && separator!='+')
                    {
                        buf.append('\\');
                    }
                    buf.append(c);
                    escaped = false;
                }
                else if (c == '\\')
                {
                    // The backslash itself is not copied. It only marks the next character as
                    // literal.
                    escaped = true;
                }
                else if (c == separator)
                {
                    // Stops with end on the separator. That position becomes index, and the next
                    // scan starts just past it.
                    break;
                }
                else
                {
                    buf.append(c);
                }
            }
            end++;
        }

        index = end;
        // Surrounding whitespace is trimmed from each token.
        return buf.toString().trim();
    }

    public X509NameTokenizer(
        String oid,
        char   separator)
    {
        this.value = oid;
        this.index = -1;
        this.separator = separator;
    }
   
}
