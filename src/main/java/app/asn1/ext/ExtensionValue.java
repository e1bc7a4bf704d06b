/*
 * Wraps a DisplayText so it can be handled as an Asn1Encodable, and toAsn1Object hands encoding to
 * that DisplayText. Instances come from a String, or from fromObject, which returns null or an
 * existing ExtensionValue unchanged, wraps an Asn1String, and throws for any other type.
 */
package app.asn1.ext;

import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1Object;
import cn.com.talvevo.ida.util.pki.asn1Ext.Asn1String;
import displaytext.DisplayText;

public class ExtensionValue  extends Asn1Encodable {
    private DisplayText asn1Value;
    private ExtensionValue(DisplayText displayText) {
        this.asn1Value=displayText;
    }
    public static ExtensionValue fromObject(Object obj)
    {
        // A null input gives back null rather than an exception, so callers must check the result
        // before use.
        if(obj == null || (obj instanceof ExtensionValue))
        {
            return (ExtensionValue)obj;
        }
        if(obj  instanceof Asn1String)
        {
            return new ExtensionValue(DisplayText.getInstance(obj));
        }
        throw new IllegalArgumentException((new StringBuilder()).append("illegal object in getInstance: ").append(obj.getClass().getName()).toString());
    }
    @Override
    public Asn1Object toAsn1Object()
    {
        return asn1Value.toAsn1Object();
    }

    public DisplayText getAsn1Value() {
        return asn1Value;
    }
    public ExtensionValue(String value){
        this.asn1Value=new DisplayText(value);
    }
}
