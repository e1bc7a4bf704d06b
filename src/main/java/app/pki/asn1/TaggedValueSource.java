package app.pki.asn1;

import cn.com.talvevo.ida.util.pki.asn1.g0_2;
import cn.com.talvevo.ida.util.pki.asn1.s0_2;

/**
 * Supplies a value together with its tag number and tagged form.
 */
public interface TaggedValueSource {

    g0_2 getValue();
    
    int getTagNumber();
    
    s0_2 getTag();
}
