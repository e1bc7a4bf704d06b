/*
 * Exercises a PKCS#12 (PFX) encoder and decoder on a software crypto device. Test methods generate
 * RSA or SM2 key pairs, build a one-day test certificate signed with each pair's own private key,
 * and pack key and certificate into password-protected PFX bytes. They then reload and decrypt
 * those bytes to check that a private key and a certificate come back. Other tests load embedded
 * samples or write generated PFX files to storage. Every test shares one provider session and one
 * Pkcs12 instance, so initProvider must run first, and each load is preceded by reset.
 */
package cn.com.talvevo.android.test;

import cn.com.talvevo.android.ida.util.pki.pkcs.Pkcs12;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateBuilder;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.Date;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.NotNull2;
import crypto.api.PkiDevice;

public class PfxGenerationTest {
    /**
     * Base64 text of a sample PFX, kept as the bytes of that text rather than decoded;
     * testLoadPfxOne passes these bytes to load unchanged.
     */
    private static final byte[] pfxSampleOne = "MIIGEQIBAzCCBdcGCSqGSIb3DQEHAaCCBcgEggXEMIIFwDCCAr8GCSqGSIb3DQEHBqCCArAwggKsAgEAMIICpQYJKoZIhvcNAQcBMBwGCiqGSIb3DQEMAQYwDgQIDkT4wwzSdRcCAggAgIICeAii7HewX+xw7+vR7AcWSWmXfEzphfyfFl9tVKzK2Bm58IhUJZ9ob9sVIiUw46DAJJFwUWNYCgkiu/EavprJxnoZHCKNcBYL20ooHFIKwk1vw79j9LzTvEjNy0cnxINfDSC/sVpiw1JT1DjeOM2rMGVEMTEI7T4Y+3ZlD1NHyputhWPVsqFSF3RBIhCNX2P914GV6WAS1KQ8YM7bvZftzmODUDw1kH6wi24mLF9ehWMk9IOl1nfevugTZI3XQJdq9d45pBPpaX7ylxOBe6UOsw5sjo2HMDlLq5Kti7rbnAoDEWVCOLo/2ne5QZ1UAyIBrewIbvpPaFxSppWMoMQZCwgvz2PdP+u1FQum829NZs4ORoFXMEz99WYeLcMZH1c7e3msTZ8MNidwU3nJa1PxvahkZEtN3AJud2Bga5RdOx3XPO88QcwPTe76kr/oQtG2XFruKbvRBO1vjQow0C6sdRX+d0hNuGayMWrlUHJDnBUJdemaQEHlg8lN8DowlD2kGsMyWiTcdzYu2sz9KOILtCbeCFeBMMtW7hmCEhw/6E3rovhq0P6meIoq5VuCvxC0d2WIBCOJxmOPiI+xyQNnsbisoSQVYFl58je9a57dUT1HN1yYLiWuqzIQivP8PleQ4VgBAPblgfZRuS5FpvLhr29RB1L0LQ0lNhX4evg0rjY61kehOzIaeHLSL7ombEpC5VWFPGYqpHUKSuh/DO7A1j0K2zgHAKgk1oiYCf2uZjOJrisRwG3LZcRXOTVWzzBWHwLETBkwafsrDd9gC1thHU0s2Cfo/AZc61oA0rJUdK3Q+qvilZluhiZusWQXHnY8GfPaoCErgaG9MIIC+QYJKoZIhvcNAQcBoIIC6gSCAuYwggLiMIIC3gYLKoZIhvcNAQwKAQKgggKmMIICojAcBgoqhkiG9w0BDAEDMA4ECIkQdcHaXdroAgIIAASCAoC0x+UlE191JLxjxQnCzFi1Yb42ICvcgPvyoo1YZGSB1PwnuzCLN7Jc6ZvfaXldnx/yBKCtw06u9lS/wYeI9XhvKay/eeTAPnfiquRToEVxM9uo7sn9LAzlDCjQKTtIFtgf01FDrRS/E69WRuhuAzboX86rqtP380Nj+7/SQmOphSqzBvQUTfYZ7RR87i6VC1JpgcZQkbib/VutjiUCfw450TMB7url9/bxp7NRW/8AjZD8MKUJvb9gVvZACqmBf0eu659PGtku8zM4/NbMD6Mr58bWZAqowBmi7gHK9x1wuQLNlYyfAmaiq/UsvTVxfgCCTE6mazGb/TnS2mo0avoe37lyMRU5RDhypJdzKi6InkkbnSAtIHrZEw7gaLwIt4WgMkgpq+9rf6Z6Wyn9aBYpHEF/hWLAPk8C+wp0PSIUl0HbAc2qFxG2FxIZJQRRypIQZer3GwXGTpsugeGF5heW1MlmEYttjDJqvr3zjrZlAo4+bpOj6+S6z60yktcuVUTd9efWUmuT+OaNke/p7frlA2PwA77gfKFZnr7M0ySNZi/wXkOTBuBS+ba4TSf3Dr0q5XrDlDJAv1VUcwzxHoAY4mBfroJ+tsJWZqyuwtkhozPOqPKEA1WV7KbNvpgM10lkSyCQ3qxT7TyFRnTArILtcEWZDoNWZTwyrATFCxyNt1MsD/ARqVen66QN7NyBdRkZfXuE08l8YPkwUM/A8JkH1N9rw0n2/kMNUrIgP+EEUkQlqccUtIiP1oJNbOUPXKgn9DbR1JBHU0Hos0W6FHd6um+N+i40D3Iodjw0VIq1J7QITUPKqjNPLisV/7Ztxyf2ACDxVPtlHJw+Lihb3mVsMSUwIwYJKoZIhvcNAQkVMRYEFFJA/7ehTekrHlu4PThVR8D+gBfEMDEwITAJBgUrDgMCGgUABBSZTQiWDgDWvo8EbxMeRI4igahFwAQIAQ8gfYvdHKMCAggA"
            .getBytes();
    
    private static final byte[] pfxSampleTwo = "MIIHdQIBAzCABgkqhkiG9w0BBwGggASCBygwggckMIAGCSqGSIb3DQEHAaCABIIC4jCCAt4wggLaBgsqhkiG9w0BDAoBAqCCAqYwggKiMBwGCiqGSIb3DQEMAQMwDgQIlRdyyqoMvjYCAgfQBIICgCrLeh6psFCoEAuHRgieKWAfVQj2UtqdZ6iECmL+LNDWEgHIykLdSUU4JONnVO7YXEBgcYd9aM9k2IBv+4TbxC0MBh4+yOSXlNO0kecATtUW1menYfS2IKAt+jRk/SF7peA6slt5r2mBq3uVXOMYr3tmuEwHmtovX0KLLvDhQphGeLu11wwHyy0dZXdZoGpnW2wv20dl4GjI3JpZZqHqOqYch0jiDL4Z2gFVW6hgO/x4nc4tTXAmd20q2iR76EwlRca0r1MhNd0hNX5CqXe7WNoLRNZs221QKSWq2oRQstZJaBr6Cr9Ujg8vUYqCer4sNtynZyrYjfo7gOgDy49NOoLVH5DD5CajgSxT0ZflAH8dDom1SnX9OuByBksYBPizfpSxzQa3pasRcs4/OjNMA/jjyiFIFkqjhFb8396lBILzL7PbZpJRENHCk/9pFyF136frNqnBvLTS9J/aNpxcsc5tflHi9d8ogae/WdDVdmf2KQ6wwctqqLhNeCX9AKdd3stULMzvbPJT4h+MapIoJaaFQUu6Rk6uupv5mrEeBxm+pQ93Wj+nWlliEDBLiXDVa2p6zzBEgblLPic/nu/TYQp6LyxpoaHJ7V75VKEuzYPVMKELeFaC+alCA7UmB6x5YpJCx+J3PfGu+qoJtiVm5eUyUeWnzJGUkLUdOaGkVw+bu7QwYxwkO+PX1RhBlrbZOQ0rW6OENbpv9aU4xa7133Lizwv38n4IBhnV5rCCn+nnqXK7no1mHaQktQ7v39MmNdNpAkHa/KFORIgqGNdb2U1rVkys7aUnb9UxfFFgJM9tSXM8Az+yZgEYnRv/t75YG0bW8iN1aIXP737xrNXlqooxITAfBgkqhkiG9w0BCRUxEgQQTOr4fB/iPP6CTFJNb0zZ5gAAAAAwgAYJKoZIhvcNAQcGoIAwggQUAgEAMIIEDQYJKoZIhvcNAQcBMBwGCiqGSIb3DQEMAQYwDgQI/hw3q2WUkecCAgfQgIID4EIWCWuVGy7K1E1E0/+JNz43rXwdQLbcFSOrisqoC+xElInAbnuPz0uJVt+4+tQvZICWyrPquZGvi4tituYxLUiHlqm2RHSVHtkG5u1HfzX+N10V+Vb1DY+kFjr4dtWWW6x9h1uKIWko+9/sILc9wdJgmnrKxecOqNPa7xzIEXWLNK45nd3Ul0quSoCFw7azHzekn6jZoBtUBZMOCy5mAmkq4AlAS+2nHGsHNorOR3KDPPMeSMbrJcuvhnTVdJRb0MIvlLhujWAeQ2YRMyYgmxG/5n+alj4xD9tSalgDxpUfrEBz5Pq5P0li+yyt4J98StCfOCmOMYTXh0PjfUmtDGROoI0rjqkpeBZ4FjRuLV8RkZYO9+0Lcb9YM5B9+BYAvoOQtzqAcg95ksYzdNzwk0Ssp6Hk7i9Zz7AtrUgnJbFRnkNwY6dWlyssqll38fMDUMs2PVoUMD9hSlu6IvKVf6C3eZOKIEFj7g/xELNm9lbAysx1IvIV3nx2XZjWg7Y3tt+oupYn+jZIX8P4Fn4OalrBZgEW9gYk3rV8M3UddNZ4zuTXL+jse2oJpazkxSXQqoxBjjUyym3UInwL0T++A9l4XaUBGfWoiSySO5nRKdql1fDkn38t27208P56Whpky91/L38YGWFLSe5hgrrkAAkyVQ07NObOegidMIkXPLAiJC/SWjup2DOX7npKQhhQrZaqgUACKnLFgMro64+RdtB62hh3twrdeNAjBR5SbU7UFTddnaZWpHmgL/uIeDKsgf8kwK0a3h7JiBkTO4QAieiSUkUCrjoT4MH0Pwj7RsgdLXPZYrkgU5nRKUE4Fjc1CuttO5cqgClbW8EY4lhVnH5DdeAt7sMNvRl0EY6hF/G/8IFwJaz185qPP7aevoWbfh2HK3kqrKn1pNeBP6P2uUqJE75KUKrtjcw508WD98dDjKOqQXk8drsNES0MZaVSL/Zb7rWl0kf4P9HswDE9KqTCGF8pvfLFQyb85egMh5SNVSpUjitZ0CcTkMNY1eCSnZXw0Rzo9kZC8ndFM4FUg9vQzFd8JkTK+pQhvnTWFH0u+F8kjzC04YxZjZQwpoouAxGogsFAvQTudajxxbjAS3MhZX0BLW9mRgTHNwc5JYdewYX/aOefFiRfsmFsh9Y3ZdiwopLHneGXLTwCk5Nnb1u3T3QJQZSQ3FQToAMQuPvNPFhT7swUuAVz5nttFUaw7w+XxtAoUvNItxZ1UctheTj02p8MhUkWCJ4ntc5h9H4Lm1upDhrqxC2vkpaYqjRUw7oilbN4kPGCkA8umrmVNTSAxJKVjYxPAHspKY0z1DQRAAAAAAAAAAAwMTAhMAkGBSsOAwIaBQAEFDsNTDfbQ3oGXIzErv/3xGj3OPrVBAjQ1DzOxrYe9AICB9A="
            .getBytes();
    /**
     * Read by testLoadPfxTwo, which is the sample load that selfTest runs.
     */
    private static final byte[] pfxSampleThree = "MIIDAQIBAzCCAscGCSqGSIb3DQEHAaCCArgEggK0MIICsDCCAe8GCSqGSIb3DQEHBqCCAeAwggHcAgEAMIIB1QYJKoZIhvcNAQcBMBwGCiqGSIb3DQEMAQYwDgQI5Yqh+kou3Z0CAggAgIIBqMVKpPp/bAnA6OGnb8R/8AMS24wep9GCw+NhQLbmXb7/lzf1muQRee3rCdfXD7Y01O2P2wT28W2IMvBkKCjz+d22cy63eW0/WXfjDyBseFH5LDuxKPZcXcW/HHvy/VVGml90/GrgIfKu4N0BYN4OJ1bGnsn79PisKtktcfAk3nFz69sD465E+uUVocvnTpqHr+CXL3DIsXze1N6Gz9e8uqs4H+fwERJTxJnKj0q0ibN3ih1D9eswPIoJYAiRS20dDli4haKTdFRKfkJC5Pk9oGIMXmzzcwQScRR9H2pyEirM+pAmn4GqO49Qtfh60VaBT9oHB5f0/MVoweLC8AKPhzTBN0hK1HXzomQvVJN6nmHkJRxyzQ99Yd8Q6CrC7+6iKjVYi8rlQLjBTOl1Zud8NfdWRxlG/jbnyT9YURYQzWw36zTiI/wizmaJ9a7pLBlxwVyBwn8ngn0VIxt5L0lew56ZmEA0a5igY9NtBp/q2E9z8t8og3Z5PS3PLkCYeS495X2IzQfQJFuGIjcV6aC5oydKZZRB3v627dpq3tBMDA+TSZyeWOGkyDEwgboGCSqGSIb3DQEHAaCBrASBqTCBpjCBowYLKoZIhvcNAQwKAQKggZMwgZAwHAYKKoZIhvcNAQwBAzAOBAiNcZ6MtigIvQICCAAEcGYronh+8h1494Cmcad/nn9n+OpvI5bAxM9ZMHq1jpFQ6ybo4nEA7DKI4lNUZZxGi5Gzm3jneCfFvA8oWen5d+FkjePlkAxSFKevMKXopn1pJtYtYQDh4gPeb1RLKmcapiII9J9NnbMBAvqP4i9aDwswMTAhMAkGBSsOAwIaBQAEFCVdfnNHjvNKhWXACbpg/lCtLH3ZBAjT/UJIRdHlbwICCAA="
            .getBytes();
    private CryptoDeviceManager        jsoftLib  = null;
    private PkiDevice                provider  = null;
    /**
     * Set only when initProvider succeeds; until then it stays null, and any test that uses it
     * throws NullPointerException.
     */
    private Pkcs12 pfxGenerator = null;

    /**
     * build an Rsa certificate for test
     * 
     * @param keyPair
     *            specified rsa keypair
     * @return the built certificate
     * @throws PKIException
     *             if error occured
     */
    private CertificateParser2 buildRsaCertificate(NotNull2 keyPair) throws PKIException {
        CertificateBuilder builder = new CertificateBuilder();
        builder.setIssuerName("CN=JIT IDA,C=CN");
        // Validity runs from now to 24 hours later: 24 * 3600 * 1000 = 86,400,000 ms. The cast
        // makes the product long before it is added to the millisecond clock.
        long t = System.currentTimeMillis() + (long) 24 * 3600 * 1000;
        builder.setNotAfter(new Date(t));
        builder.setNotBefore(new Date());
        builder.setPublicKey(keyPair.getPublicKey());
        builder.setSignatureAlgorithm("SHA1withRSAEncryption");
        builder.setSubjectName("CN=PfxCertTest,C=CN");
        // The hex string parses to serial number 1, so every certificate built by either builder
        // carries the same serial.
        BigInteger serial = new BigInteger("000000000000000000000001", 16);
        builder.setSerialNumber(serial);
        // Issuer and subject unique IDs are the bytes of one identical digit string.
        builder.setIssuerUniqueId("777777777777777777777777777".getBytes());
        builder.setSubjectUniqueId("777777777777777777777777777".getBytes());

        // Signed through the provider session with the private key of the same pair whose public
        // key the certificate carries. The encoded bytes are then parsed back into a
        // CertificateParser2 for the PFX calls.
        byte[] encodedCert = builder.build(keyPair.getPrivateKey(), provider);
        CertificateParser2 cert = new CertificateParser2(encodedCert);
        return cert;
    }

    /**
     * build an Sm2 certificate for test
     * 
     * @param keyPair
     *            specified sm2 keypair
     * @return the built certificate
     * @throws PKIException
     *             if error occured
     */
    private CertificateParser2 buildSm2Certificate(NotNull2 keyPair)
            throws PKIException {
        CertificateBuilder builder = new CertificateBuilder();
        builder.setIssuerName("CN=JIT IDA,C=CN");
        long t = System.currentTimeMillis() + (long) 24 * 3600 * 1000;
        builder.setNotAfter(new Date(t));
        builder.setNotBefore(new Date());
        builder.setPublicKey(keyPair.getPublicKey());
        // SM3 digest with SM2 signing, which must match the SM2 key pair passed in; apart from
        // this name, the fields are the same as in the RSA builder.
        builder.setSignatureAlgorithm("SM3withSM2Encryption");
        builder.setSubjectName("CN=PfxCertTest,C=CN");
        BigInteger serial = new BigInteger("000000000000000000000001", 16);
        builder.setSerialNumber(serial);
        builder.setIssuerUniqueId("777777777777777777777777777".getBytes());
        builder.setSubjectUniqueId("777777777777777777777777777".getBytes());

        byte[] encodedCert = builder.build(keyPair.getPrivateKey(), provider);
        CertificateParser2 cert = new CertificateParser2(encodedCert);
        return cert;
    }

    /**
     * initialize the JSOFT_LIB crypto library
     */
    private void initProvider() {
        jsoftLib = CryptoDeviceManager.getInstance();

        try {
            // Initializes the named software library with no extra parameters, then opens the
            // session that all key generation and certificate signing in this class use.
            jsoftLib.initialize("JSOFT_LIB", null);
            provider = jsoftLib.getSession("JSOFT_LIB");
        } catch (PKIException e) {
            // Returning here skips creating pfxGenerator, so every test that follows fails on a
            // null reference and selfTest returns false.
            return;
        }

         pfxGenerator = new Pkcs12();
    }

    public boolean selfTest() {
        initProvider();
        // Only the SM2 round trip and the third-sample load run here. Any exception from either,
        // including a NullPointerException after a failed initProvider, makes the result false.
        try {
            testGeneratePfxSm2();
            testLoadPfxTwo();
        } catch (Exception e) {
            return false;
        }
         return true;
    }

    /**
     * testGeneratePfxData_RSA1024 ( 创建一个p12数据 ,读出确认 )
     * 
     * @throws Exception
     *             if error occured
     */
    public void testGeneratePfxRsa1024() throws Exception {

        Mechanism mechanism = new Mechanism("RSA");
        // getContainer returns a fresh RSA pair of the requested bit length, here 1024, whose
        // private and public halves the rest of the test reads.
        NotNull2 keyPair = provider
                .getContainer(mechanism, 1024);
        CertificateParser2 cert = buildRsaCertificate(keyPair);
        // Packs the private key and its certificate under the password "1234"; decrypt must be
        // given the same characters for the round trip to succeed.
        byte[] p12data = pfxGenerator.generatePfxData(keyPair.getPrivateKey(), cert,
                "1234".toCharArray());
        // reset comes before every load in this class, because one Pkcs12 instance serves all
        // tests.
        pfxGenerator.reset();
        pfxGenerator.load(p12data);
        pfxGenerator.decrypt("1234".toCharArray());
        KeyObject privateKey = pfxGenerator.getPrivateKey();
        CertificateParser2 pfxCert = pfxGenerator.getCertificate();
        // Only presence is checked: a null key or certificate after decrypt fails the test, but
        // their contents are not compared with the originals.
        if (privateKey == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
        if (pfxCert == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
    }

    /**
     * testGeneratePfxData_RSA512 ( 创建一个p12数据 ,读出确认 )
     * 
     * @throws Exception
     *             if error occured
     */
    public void testGeneratePfxRsa512() throws Exception {
        Mechanism mechanism = new Mechanism("RSA");
        // Same round trip as the 1024-bit test, with a 512-bit RSA key.
        NotNull2 keyPair = provider
                .getContainer(mechanism, 512);
        CertificateParser2 cert = buildRsaCertificate(keyPair);
        // A one-character password, the digit '1' (0x31).
        char[] passwd = { 0x31 };
        byte[] p12data = pfxGenerator.generatePfxData(keyPair.getPrivateKey(), cert, passwd);
        pfxGenerator.reset();
        pfxGenerator.load(p12data);
        pfxGenerator.decrypt(passwd);
        KeyObject privateKey = pfxGenerator.getPrivateKey();
        CertificateParser2 pfxCert = pfxGenerator.getCertificate();
        if (privateKey == null) {
            throw new Exception("testGeneratePfxData_RSA512 error");
        }
        if (pfxCert == null) {
            throw new Exception("testGeneratePfxData_RSA512 error");
        }
    }

    /**
     * testGeneratePfxData_SM2 ( 创建一个p12数据 ,读出确认 )
     * 
     * @throws Exception
     *             if error occured
     */
    public void testGeneratePfxSm2() throws Exception {
        Mechanism mechanism = new Mechanism("SM2");
        // 256 requests a 256-bit SM2 key pair.
        NotNull2 keyPair = provider
                .getContainer(mechanism, 256);

        KeyObject privateKey = keyPair.getPrivateKey();
        // s receives the Base64 text of the private key, then of the public key, the certificate
        // and the PFX bytes, each value replacing the previous one.
        String s = new String(Base64.encode(privateKey.getKeyData()));
        KeyObject pubkey = keyPair.getPublicKey();
        s = new String(Base64.encode(pubkey.getKeyData()));

        CertificateParser2 cert = buildSm2Certificate(keyPair);
        s = new String(Base64.encode(cert.getEncoded()));

        char[] passwd = { 0x31 };
        // Same generate, reset, load and decrypt round trip as the RSA tests, with the
        // one-character password.
        byte[] p12data = pfxGenerator.generatePfxData(keyPair.getPrivateKey(), cert, passwd);
        s = new String(Base64.encode(p12data));
        pfxGenerator.reset();
        pfxGenerator.load(p12data);
        pfxGenerator.decrypt(passwd);
        KeyObject privateKeyPfx = pfxGenerator.getPrivateKey();
        CertificateParser2 pfxCert = pfxGenerator.getCertificate();
        if (privateKeyPfx == null) {
            throw new Exception("testGeneratePfxData_RSA512 error");
        }
        if (pfxCert == null) {
            throw new Exception("testGeneratePfxData_RSA512 error");
        }
    }

    public void testWritePfxFiles() throws Exception {
        Mechanism mech = new Mechanism("SM2");
        NotNull2 stm_cryptokey = provider
                .getContainer(mech, 256);
        char[] passwd = { 0x31 };
        // Builds an SM2 PFX under the password '1'; an RSA 1024-bit PFX under "1234" follows,
        // reusing the same variables.
        byte[] pfxmsg = pfxGenerator.generatePfxData(stm_cryptokey.getPrivateKey(), buildSm2Certificate(stm_cryptokey), passwd);

        File file = new File("/sdcard/PNXClient/sm_p12.pfx");
        // delete returns false when no file exists, which is harmless because the stream creates
        // the file. The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        file.delete();
        FileOutputStream os = new FileOutputStream("/sdcard/PNXClient/sm_p12.pfx");
        os.write(pfxmsg);
        os.flush();
        os.close();

        mech = new Mechanism("RSA");
        stm_cryptokey = provider.getContainer(mech, 1024);
        // The RSA file is built the same way, with a 1024-bit key and its own certificate.
        pfxmsg = pfxGenerator.generatePfxData(stm_cryptokey.getPrivateKey(), buildRsaCertificate(stm_cryptokey), "1234".toCharArray());
        file = new File("/sdcard/PNXClient/RSA_p12.pfx");
        file.delete();
        os = new FileOutputStream("/sdcard/PNXClient/RSA_p12.pfx");
        os.write(pfxmsg);
        os.flush();
        os.close();
    }
    

    public void testLoadPfxOne() throws Exception  {

        pfxGenerator.reset();
        pfxGenerator.load(pfxSampleOne);
        // Loads the stored sample text bytes and decrypts them with the six-digit password; a
        // wrong password or malformed data surfaces as an exception from load or decrypt.
        pfxGenerator.decrypt("111111".toCharArray());

        KeyObject privateKey = pfxGenerator.getPrivateKey();
        CertificateParser2 pfxCert = pfxGenerator.getCertificate();
        if (privateKey == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
        if (pfxCert == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
    }
    

    public void testLoadPfxTwo() throws Exception  {

        pfxGenerator.reset();
        // Loads the third sample with the same six-digit password and applies the same null
        // checks.
        pfxGenerator.load(pfxSampleThree);
        pfxGenerator.decrypt("111111".toCharArray());

        KeyObject privateKey = pfxGenerator.getPrivateKey();
        CertificateParser2 pfxCert = pfxGenerator.getCertificate();
        if (privateKey == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
        if (pfxCert == null) {
            throw new Exception("testGeneratePfxData_RSA1024 error");
        }
    }
}
