package pnx.crypto.wrapper;

import app.context.RequestContext;
import app.pnx.support.PnxSupportBase;
import app.provider.ProviderContract;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Digital envelopes of the PNX crypto API: encrypts a text to the certificates that the key store
 * holds under the given aliases (a CMS EnvelopedData).
 */
public class PnxEnvelopeCrypto extends PnxSupportBase<RequestContext> {
    private ProviderContract handler;

    public PnxEnvelopeCrypto() {
        super(new RequestContext());
    }

    public void setHandler(ProviderContract handler) {
        this.handler = handler;
    }

    /** CMS carries block ciphers in CBC mode, so an "-ECB" name takes the CBC mode of its cipher. */
    private static ASN1ObjectIdentifier cipherOf(String algorithm) {
        if (algorithm.startsWith("AES-256")) return CMSAlgorithm.AES256_CBC;
        if (algorithm.startsWith("AES-192")) return CMSAlgorithm.AES192_CBC;
        if (algorithm.startsWith("AES")) return CMSAlgorithm.AES128_CBC;
        return CMSAlgorithm.DES_EDE3_CBC;
    }

    public byte[] encrypt(String text, String[] aliases, String algorithm) throws Exception {
        CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (String alias : aliases) {
            X509Certificate cert = (X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(handler.findCertificate(alias).getCert().getEncoded()));
            generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(cert).setProvider("BC"));
        }
        return generator.generate(new CMSProcessableByteArray(text.getBytes()),
                new JceCMSContentEncryptorBuilder(cipherOf(algorithm)).setProvider("BC").build()).getEncoded();
    }

    @Override
    public String getErrorInfo(String errorCode) {
        return "";
    }
}
