/*
 * Exercises a hardware card through HardCardManager alongside a software crypto session. It
 * imports a PKCS#12 bundle and a trust certificate, lists certificates and signs and verifies with
 * those that have a chain, and deletes keys and certificates. It also turns on-card P10 requests
 * into locally issued certificates and imports them back. init must run first, because it creates
 * the card manager and fetches the CryptoDeviceManager that the other methods reach through shared
 * fields; close releases the card. runAllTests chains the stages in a fixed order and stops at the
 * first failure, returning a message that names that stage.
 */
package cn.com.talvevo.android.test;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.cert.CertificateBuilder;
import cn.com.talvevo.ida.util.pki.cipher.lib.SoftCryptoProvider;
import cn.com.talvevo.ida.util.pki.encoders.Base642;
import cn.com.talvevo.ida.util.pki.pkcs.CertificationRequest;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;

import app.cert.extension.AuthorityKeyIdExt;
import app.cert.extension.CertificateExt;
import app.cert.extension.KeyUsage;

import app.card.hard.HardCardManager;
import app.card.hard.KeyInfo2;

import cert.CertEntry;

import logging.Logger2;

import app.config2.AppContextHolder;

public class Test_SessionDLL_USBKEY {
	/**
	 * Null until init creates it, so calling any test method before init fails with a
	 * NullPointerException; init (on re-init) and close release it.
	 */
	private HardCardManager device = null;
	private Context context = null;
	/**
	 * Set by init; getCertsSignVerify and makeCert open their "JHARD_ANDROID" and "JSOFT_LIB"
	 * sessions from it.
	 */
	private CryptoDeviceManager cryptoProvider = null;
	/**
	 * Passed as the second argument when getCertsSignVerify opens the "JHARD_ANDROID" session.
	 */
	private String toolName = "PKITOOL";
	/**
	 * Used only as the issuer inside the authority key identifier extension of issued
	 * certificates, not as a certificate's issuer or subject name.
	 */
	private String subjectDn = "CN=testuser,O=example,C=cn";
	/**
	 * Fixed message signed and verified for each key-bearing certificate; getBytes uses the
	 * platform default charset, so for this non-ASCII literal the exact bytes, and thus the
	 * signatures, depend on that charset.
	 */
	private static final byte[] signSource = "示例签名原文SAMPLE001"
			.getBytes();

	public Test_SessionDLL_USBKEY(Context context) {
		this.context = context;
	}

	/**
	 * Builds a certificate for subject pdn holding publickeyd and returns it parsed; issuer,
	 * serial and a one-day validity are fixed, so every call yields the same serial number.
	 */
	private CertificateParser2 issueCert(String pdn, KeyObject publickeyd)
			throws Exception {
		CertificateBuilder cb = new CertificateBuilder();
		cb.setIssuerName("CN=idaCert,C=CN");
		// 24 * 3600 * 1000 = 86,400,000 ms, one day; this int product stays below
		// Integer.MAX_VALUE, so it does not overflow before being added to the long time.
		cb.setNotAfter(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));
		cb.setNotBefore(new Date());
		cb.setPublicKey(publickeyd);
		// The literal is parsed in base 16, and the same serial is repeated in the authority key
		// identifier below.
		cb.setSerialNumber(new BigInteger("1234567812345678", 16));
		cb.setSignatureAlgorithm("SHA1withRSAEncryption");
		cb.setSubjectName(pdn);

		// All nine usage names are added to a non-critical extension, so certificates from here
		// carry both the digitalSignature and dataEncipherment bits that getCertsSignVerify
		// checks.
		KeyUsage ku = new KeyUsage();
		ku.setCritical(false);
		ku.addUsage("cRLSign");
		ku.addUsage("dataEncipherment");
		ku.addUsage("decipherOnly");
		ku.addUsage("digitalSignature");
		ku.addUsage("encipherOnly");
		ku.addUsage("keyAgreement");
		ku.addUsage("keyCertSign");
		ku.addUsage("keyEncipherment");
		ku.addUsage("nonRepudiation");

		// The raw Vector collects the three extensions so addExtensions attaches them in one call.
		Vector extTest = new Vector();
		extTest.add(ku);

		CertificateExt certTmp = new CertificateExt(publickeyd);
		certTmp.setCritical(false);
		extTest.add(certTmp);

		// The authority key identifier is derived from the subject's own public key, with its
		// issuer taken from subjectDn and its serial matching setSerialNumber above.
		AuthorityKeyIdExt authorityKeyIdExt = new AuthorityKeyIdExt(
				publickeyd);
		authorityKeyIdExt.setCritical(false);
		authorityKeyIdExt.setIssuer(subjectDn);
		authorityKeyIdExt.setSerialNumber(new BigInteger("1234567812345678",
				16));
		extTest.add(authorityKeyIdExt);

		cb.addExtensions(extTest);

		// the certificate is signed with a freshly generated software RSA key
		CryptoDeviceManager provider = CryptoDeviceManager.getInstance();
		// The software library is initialized here before its session is requested, and this
		// happens again on every issueCert call.
		provider.initialize("JSOFT_LIB", null);
		PkiDevice dev = provider.getSession("JSOFT_LIB");
		SoftCryptoProvider jSoftCryptoProvider = new SoftCryptoProvider();
		// A 1024-bit RSA container comes from the software session; only its private key is used,
		// and SoftCryptoProvider computes the signature over the built certificate.
		byte[] buf = cb.build(dev.getContainer(new Mechanism("RSA"), 1024).getPrivateKey(),
				jSoftCryptoProvider);

		// The encoded bytes from build are parsed back so callers can call getEncoded and import
		// the result.
		CertificateParser2 cert = new CertificateParser2(buf);
		return cert;

	}

	/**
	 * Runs import PFX, list-sign-verify, delete all, import trust cert, delete trust certs, make
	 * certs, then list-sign-verify again. Each stage is wrapped separately, so the first exception
	 * ends the run and returns that stage's tag followed by the exception message. Because both
	 * delete methods and getCertsSignVerify throw on an empty list, each stage relies on the
	 * earlier ones having left certificates on the card.
	 */
	private String runAllTests() throws Exception {
		try {
			importPfx();
		} catch (Exception e) {
			return "Test_USBKEY_importpfx error!" + e.getMessage();
		}

		try {
			getCertsSignVerify();
		} catch (Exception e) {
			return "Test_GetCerts_Sign_VerifySign error!" + e.getMessage();
		}

		try {
			deleteCerts();
		} catch (Exception e) {
			return "Test_USBKEY_delcert error!" + e.getMessage();
		}

		try {
			importTrustCert();
		} catch (Exception e) {
			return "Test_USBKEY_importTrustCert error!" + e.getMessage();
		}

		try {
			deleteTrustCerts();
		} catch (Exception e) {
			return "Test_USBKEY_DeleteTrustCert error!" + e.getMessage();
		}

		try {
			makeCert();
		} catch (Exception e) {
			return "Test_USBKEY_MakeCert error!" + e.getMessage();
		}

		try {
			getCertsSignVerify();
		} catch (Exception e) {
			return "Test_GetCerts_Sign_VerifySign error!" + e.getMessage();
		}

		return "测试成功";

	}

	public void changePin(String oldPin, String newPin) throws Exception {
		// A false result from the card is logged and turned into a PKIException; success is only
		// logged.
		if (!this.device.changePin(oldPin, newPin)) {
			System.out.println("ChangePin error!");
			Logger2.log("修改密码失败");
			throw new PKIException("更改密码失败 !");
		}
		System.out.println("ChangePin ok!");
		Logger2.log("修改密码成功");
	}

	/*
	 * 完成功能：
	 * 1. deleteTrustCerts
	 */
	public void deleteTrustCerts() throws Exception {
		// Removes each listed certificate and its key pair, but an entry with a chain throws
		// before anything of that entry is destroyed, while entries earlier in the list are
		// already gone. An empty list is an error, not a no-op.
		System.out.println("------------Test_USBKEY_DeleteTrustCert-------------");
		List<CertEntry> list = this.device.listCerts();
		if (list.size() <= 0) {
			Logger2.log("没有找到证书");
			System.out.println("not have cert");
			throw new PKIException("not have cert!");
		}
		for (int i = 0; i < list.size(); i++) {
			CertEntry entry = list.get(i);
			System.out.println(entry.getAlias());
			System.out.println(entry.getCert().getSubjectDn());
			Logger2.log("删除的信任证书的属性： ailase( {0} ) , subject ( {1} ) ", entry.getAlias(), entry.getCert().getSubjectDn());
			if(entry.getChain() != null){
				Logger2.log("删除密钥对失败，有密钥但不能删除");
				System.out.println("have private key,not del");
				throw new PKIException("have private key,not del");

			}			
			// The key pair is destroyed before the certificate, both by the same alias; a false
			// result from either ends the loop with a PKIException.
			if (!this.device.destroyKeyPair(entry.getAlias())) {
				Logger2.log("删除密钥对失败");
				System.out.println("del key error");
				throw new PKIException("del key error!");
			}
			Logger2.log("删除密钥对成功");
			System.out.println("del key ok");
			
			if (!this.device.destroyCert(entry.getAlias())) {
				Logger2.log("删除证书失败");
				System.out.println("del cert error");
				throw new PKIException("del cert error!");
			}
			Logger2.log("删除证书成功");
			System.out.println("del cert ok");
		}
	}		
	
	/*
	 * 完成功能：
	 * 1. 枚举证书 
	 * 2. 签名
	 * 3. 验证签名 
	 */
	public void getCertsSignVerify() throws Exception {
		// Lists the card's certificates, prints alias, subject and Base64 encoding, and reports
		// key usage. Entries with a chain are signed on the hard session and verified on the
		// software session. An empty list or any failed verification throws; entries without a
		// chain are only logged.
		System.out.println("------------Test_USBKEY_GetCerts_Sign_VerifySign-------------");
		List<CertEntry> list = this.device.listCerts();
		if (list.size() <= 0) {
			Logger2.log("没有找到证书");
			System.out.println("not have cert");
			throw new PKIException("not have cert!");
		}
		// Both sessions are opened once before the loop and reused for every entry.
		PkiDevice device1 = this.cryptoProvider.getSession("JHARD_ANDROID", this.toolName);
		PkiDevice device2 = this.cryptoProvider.getSession("JSOFT_LIB");
		byte[] buf ;
		String certbase64;
		for (int i = 0; i < list.size(); i++) {
			CertEntry entry = list.get(i);
			System.out.println(entry.getAlias());
			System.out.println(entry.getCert().getSubjectDn());
			Logger2.log("获取的证书： Ailas ( {0} ) , subject ( {1} )", entry.getAlias(), entry.getCert().getSubjectDn());
			buf = entry.getCert().getEncoded();
			certbase64 = new String(Base642.encode(buf));
			System.out.println("certbase64:"+certbase64);
			// The usage checks only log; whether signing is attempted depends solely on getChain
			// below.
			if (entry.getCert().getKeyUsageExt().isUsageSet("digitalSignature")) {
				System.out.println("can sign");
				Logger2.log("获取的证书 可以做签名");

			}
			if (entry.getCert().getKeyUsageExt().isUsageSet("dataEncipherment")) {
				System.out.println("can enc");
				Logger2.log("获取的证书 可以做加密");
			}
			if (entry.getChain() != null) {
				Mechanism mech = new Mechanism("SHA1withRSAEncryption");
				// The value returned here by the hard session, for SHA1withRSAEncryption and the
				// entry's chain, is what verifyDetached checks below against the same signSource
				// bytes.
				byte[] signvalue = device1.decryptData(mech, entry.getChain(), Test_SessionDLL_USBKEY.signSource);
				
				certbase64 = new String(Base642.encode(Test_SessionDLL_USBKEY.signSource));			
				System.out.println("certbase64_sign_soure:"+certbase64);
				Logger2.log("签名原文：{0}", certbase64);
				
				certbase64 = new String(Base642.encode(signvalue));			
				System.out.println("certbase64_sign:"+certbase64);
				Logger2.log("签名数据：{0}", certbase64);

				certbase64 = new String(Base642.encode(entry.getCert().getPublicKey().getKeyData()));
				System.out.println("certbase64_public:"+certbase64);
				Logger2.log("签名公钥：{0}", certbase64);
				
				// Verification uses only the certificate's public key on the software session, so
				// it does not go through the card.
				if (!device2.verifyDetached(mech, entry.getCert().getPublicKey(), Test_SessionDLL_USBKEY.signSource,signvalue)) {
					Logger2.log("验签失败");
					System.out.println("verify sign error");
					throw new PKIException("verify sign err !");
				}
				Logger2.log("验签成功");
				System.out.println("verify sign ok");

			} else {
				Logger2.log("这个证书没有私钥");
				System.out.println("not have private key");
			}
		}
	}

	/*
	 * 完成功能：
	 * 1. 产生P10 2. 用p10 申请证书 3. 导入证书。 4. 测试更新证书和更新证书导入。
	 */
	public void makeCert() throws Exception {
		System.out.println("------------Test_USBKEY_MakeCert-------------");

		// Generates an RSA 1024 P10 on the card and parses it on the software session. issueCert
		// then makes a certificate for the request's public key, which is imported under the key's
		// path. The same steps repeat through renewP10Request on that path. A null KeyInfo2 or a
		// false import becomes a PKIException.
		KeyInfo2 keyInfo = this.device.generateP10Request("c=cn, cn=SH1_RSA",
				"RSA", 1024);
		if (keyInfo == null) {
			throw new PKIException("Test_USBKEY_MakeCert create p10 err !");
		}
		Logger2.log("产生p10请求成功");

		PkiDevice pd = this.cryptoProvider.getSession("JSOFT_LIB",
				null);
		CertificationRequest csr = new CertificationRequest(pd);

		// The bytes of keyInfo.getName are what parseRequest reads; the public key it yields is
		// the one placed in the issued certificate.
		csr.parseRequest(keyInfo.getName().getBytes());

		CertificateParser2 cert = issueCert("c=cn, cn=SH1_RSA",
				csr.getPublicKey());

		String certbase64 = new String(Base642.encode(cert.getEncoded()));
		System.out.println("certbase64:"+certbase64);

		Logger2.log("产生证书成功");
		// Importing by the path returned with the request ties the certificate to the on-card key
		// that produced the P10.
		if (!this.device.importCertWithCkid(keyInfo.getPath(), cert)) {
			throw new PKIException("ImportCert err !");
		}

		Logger2.log("导入证书成功");
		System.out.println("make cert ok");
				// Renewal names the first key's path and repeats the same subject, algorithm and
				// key size.
				KeyInfo2 keyInfo1 = this.device.renewP10Request(
				keyInfo.getPath(), "c=cn, cn=SH1_RSA", "RSA", 1024);
		if (keyInfo1 == null) {
			throw new PKIException("Test_USBKEY_MakeCert create p10 err !");
		}
		Logger2.log("产生更新证书p10请求成功");
		CertificationRequest csr1 = new CertificationRequest(pd);

		csr1.parseRequest(keyInfo1.getName().getBytes());

		CertificateParser2 cert1 = issueCert("c=cn, cn=SH1_RSA",
				csr1.getPublicKey());

		Logger2.log("产生更新证书成功");

		certbase64 = new String(Base642.encode(cert1.getEncoded()));
		System.out.println("certbase64_1:"+certbase64);

		// As with the first import, a false result is turned into an exception.
		if (!this.device.importCertWithCkid(keyInfo1.getPath(), cert1)) {
			throw new PKIException("ImportCert err !");
		}
		Logger2.log("导入更新证书成功");
		System.out.println("update cert ok");
	}

	/*
	 * 完成功能：
	 * 1. 枚举证书 
	 * 2. 删除证书。 
	 */
	public void deleteCerts() throws Exception {
		System.out.println("------------Test_USBKEY_delcert-------------");
		
		// Same loop as deleteTrustCerts without the chain check, so entries holding private keys
		// are deleted too; an empty list throws.
		List<CertEntry> list = this.device.listCerts();
		if (list.size() <= 0) {
			Logger2.log("没有找到证书");
			System.out.println("not have cert");
			throw new PKIException("not have cert!");
		} 
		for (int i = 0; i < list.size(); i++) {
			CertEntry ce = list.get(i);
			System.out.println(ce.getAlias());
			System.out.println(ce.getCert().getSubjectDn());
			Logger2.log("获取的证书的属性：Ailas ( {0} ) , subject ( {1} )", ce.getAlias(), ce.getCert().getSubjectDn());
			if (!this.device.destroyKeyPair(ce.getAlias())) {
				Logger2.log("测试密钥对失败");
				System.out.println("del key error");
				throw new PKIException("del key error!");
			}
			Logger2.log("测试密钥对成功");
			System.out.println("del key ok");
			
			if (!this.device.destroyCert(ce.getAlias())) {
				Logger2.log("测试证书失败");
				System.out.println("del cert error");
				throw new PKIException("del cert error!");
			}
			Logger2.log("测试证书成功");
			System.out.println("del cert ok");
		}
	}

	/*
	 * 完成功能：
	 * 1. 导入信任证书。
	 */
	public void importTrustCert() throws Exception {
		System.out.println("------------Test_USBKEY_importTrustCert-------------");
		String base64 = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6AloCOGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";
		// The embedded Base64 certificate is decoded, parsed and imported; a false import result
		// becomes a PKIException.
		byte[] buf = Base642.decode(base64);

		CertificateParser2 cert = new CertificateParser2(buf);
		if (!this.device.importCert(cert)) {
			throw new PKIException("ImportCert err !");
		}
	}

	/*
	 * 完成功能： 
	 * 1. 导入pkcs12证书。
	 */
	public void importPfx() throws Exception {
		System.out.println("------------Test_USBKEY_importpfx-------------");
		String inpfx = "MIIH2gIBAzCCB5YGCSqGSIb3DQEHAaCCB4cEggeDMIIHfzCCA/gGCSqGSIb3DQEHAaCCA+kEggPlMIID4TCCA90GCyqGSIb3DQEMCgECoIICtjCCArIwHAYKKoZIhvcNAQwBAzAOBAhgCAhGt6weJwICB9AEggKQc7GeUM83tKgFWzBG1a952IaPniYdg2tJgQv3lN8Tn6rhVRHX+GAXX7ubMC8memZt/Isf4fX7ozaJQPWUrASxJO5S+dbY/9LzGnXjovRfFupoipptMXjx3V3AJ6//DossyB+DazoXh4EjgZh/yAwFKAzFrhTqZQDA5ONAycOu+vzzsmyseIoqUNz9H3sQNQzbgHbvHgzCiB9KHquuci42MOvkyZGjfmf3jsXPRyCfvDcrcXS+jg6Kpe3wW2gMaqqqJxwwwEZkO1+nGMgVu3v0S+mnOMF7spihztru3O9YCyzZMXoNnGl4ZQzJPNmOZ8mop0mMyo4JNyEJvHdWNmPIJQxtr0+b9x7LYHGOhj2U14YuQZSrHhkdxeiqzJTOmCYJw3rQi0KQEFM448LImNOF5tIqxYBcrkzJBadgEq290Q+5jDutuxtpfe1TxPPYEBfxZKwGUhw76xxdPN024qPnWx8asCwr97P0v0h8ny//fZclLJ9fRfcr5/Qn6fdloNINfrFqj5UJOFIycyNg2H9Hi3IjeUvcv83wm7j7oJnq2JTHnlkwDtRh0D2pokTh/BZM1LGdCD93lbOOUTJeyDHib/+slnbRzfwd0gwYXPIWrS5BGLCfBf+ctRUQD1kjbgQ+PuWPpzS0Tzfi9nmDP9kR+hvrj/8Y/JCrYiVB1/5ydZe8kQCCyQAs2lS7igx/+X2/q5tjTM6KxblUSnIB9A7CP2cD+vcGpRqUSLBUUvHWpOAuxUjtuS9ByVl8moIyr7moWVSE2I2UQ5t+QuwMjZt7sKBtrvwvBfaZcunn2HmHy+aZxlVb1YnRoSYvyfMoeNg3bHbNrfrVfWBJWfW0C6yDgJLaqlPNfDMZyoHLTo1SeoYxggESMBMGCSqGSIb3DQEJFTEGBAQBAAAAMF0GCSsGAQQBgjcRATFQHk4ATQBpAGMAcgBvAHMAbwBmAHQAIABTAHQAcgBvAG4AZwAgAEMAcgB5AHAAdABvAGcAcgBhAHAAaABpAGMAIABQAHIAbwB2AGkAZABlAHIwgZsGCSqGSIb3DQEJFDGBjR6BigBjAGYAZgBlADMAMAA5AGUAZgBiADEAOQBkADAAYQAyAGQANgAxADEANwBlADcANAA2ADAAYgA2ADAAZgA2AGUAXwAxADEAOQAwADAAOQBmAGYALQAzADYAZAAzAC0ANAAzADkAYwAtADgANgA2AGYALQA2ADEAZgBjAGIAMABmADUANQAyAGIANjCCA38GCSqGSIb3DQEHBqCCA3AwggNsAgEAMIIDZQYJKoZIhvcNAQcBMBwGCiqGSIb3DQEMAQYwDgQIvMQXDTAmHqUCAgfQgIIDOOlfxtT/9w8q/fw/VVlORpQqpPRxe9rXHnJPsvpdVD/Nvv+Mb0qSZFFkl5T1WQZ64UlbfLm0QDnpGXl7Ypr16em5HkfWi4WeMiLvU2yfXtzXcqQyKvghWBGJkSN89OdJpYX7q7GXFgfNy8NX/wo8VRNBEBAYV3hJKxgGQeE678f6tOZKMUGY9kH1unO5C68/Ac9hWbiFG/xz1DuepX5E+KSDMsa7tFuziqTP5JfhQFekClTMj9rfY52D+07ak/3rn2ZfYEqFOqmrX3KA+NxVgWAvP8YD7qWjIodDwcQCdQ8zGx5qJW8C9GtrFQv142QyUnjr25KE/Mx2/ilsq5iHhJGchdTit8pbuWSc0HQEpFM8VXpgN09iZTmXLQU93xRlTWjjcGrhcHcQqj0aPZIGtY+cx38zIdiLfwgMZo3sH7QiOrxEo3VRCpXY1fTee3Z6fLQ0tO/aG+YB4wG6lFINnkr+1bfKyzhjkQhsd6T5UF1adTF1IBG/p43tGFhVFjQmcfvvmWEhwPVEhKrYjVR5D59CuV6Q1ZTk+9e8wqV3PR4duu2ospxxOUAxRG44WrUB8h+dzGdpJeej6rcktbngkwciE3k1LObjOs3ETtiee5j93KptrDadlJY/Ctb6TjJ/UfTuWuQVSI3aw/lxfardwCpV6+sCvEygUdiJxTua/vujBWexzeQ1kcZuEbe+P6tUPv5gYLv3SlPPkgkdiPL7n9eMsovPFtu9mSMAJiUpCV8RdLNPDD5l5MBCU2H7QZrSXbT3G4S15sAiEbRo2Ihsy8r1F+mja7tC/cLgSBQJyw2DFhE7zZvEbHNOudZ7dwy4cWnkHpiRC1iqlEctvPWwRZQZZE0Q3FavrhfUp8lfR9CATYc8k/yOc725p1PslaOeBEpgxD1kWswWCICRBMiPMzWvaIzXvEI55lFir7BtIEP8LsQnJVI8p4LxQXu3gayk28i49jhVAOUkTPQ8rOyaM3B18Ch0//vrgJWhXaZerf0M3cnjVclfSqHGe+YUvA8TVMLejkiJjObV285TxDfChJr8JTsYLZQPmfTVN/gq+3SF/RgGmJTtnPAhL6SZ6oVZQy2yV7rXCFMrMDswHzAHBgUrDgMCGgQUdsB/aJJxj7YGkuDaaqZ8OVVvLnYEFN8RYNN5pb53vqoXS7prMXQsZXSRAgIH0A==";
		// The embedded PKCS#12 bundle is decoded from Base64 and passed with a fixed password
		// string; a false result is printed and raised as a PKIException.
		byte[] buf = Base642.decode(inpfx);
		if (!this.device.importPfxCert(buf, "1")) {
			System.out.println("ImportPFXCert error");
			throw new PKIException("ImportPFXCert err !");
		}
	}

	/*
	 * 完成功能： 
	 * 1. 初始化函数
	 */
	public void init(String libpath, String password) throws Exception {
		// Context, password and library path go into AppContextHolder first, so they are already
		// set when the HardCardManager constructor runs below.
		AppContextHolder.setContext(this.context);
		AppContextHolder.setPassword(password);
		AppContextHolder.setLibPath(libpath);
		// Releasing any earlier manager lets init be called again without leaving the old one
		// unreleased.
		if (this.device != null) {
			this.device.release();
		}
		this.device = new HardCardManager();
		Logger2.log(" JCrypto.getInstance() ......begin");
		// issueCert also reaches its manager through getInstance rather than through this field.
		this.cryptoProvider = CryptoDeviceManager.getInstance();
		Logger2.log(" JCrypto.getInstance() ......end");
	}
	
	/*
	 * 完成功能： 
	 * 1. 关闭会话函数。
	 */
	public void close() throws Exception {
		// Releases the card manager only if init created one; the field is not cleared, and init
		// is what replaces it.
		if (this.device != null) {
			this.device.release();
		}
	}
}
