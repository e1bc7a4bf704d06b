/*
 * Stores a license's hard id and signature in a file under the app's external files directory and
 * reads them back. writeLicenseFile puts the hard id and then the signature into a c_2, wraps it
 * in an o0_2 and writes it through an m0_2. readLicenseFile takes the first h_2 from a d_2 over
 * the same path, maps indexes 0 and 1 back in that order, and attaches the RSA and SM2 KeyObjects.
 */
package app.license.service;

import android.content.Context;

import app.log4.MctkLog;

import cn.com.talvevo.ida.util.pki.asn1.a0_2;
import cn.com.talvevo.ida.util.pki.asn1.c_2;
import cn.com.talvevo.ida.util.pki.asn1.d_2;
import cn.com.talvevo.ida.util.pki.asn1.h_2;
import cn.com.talvevo.ida.util.pki.asn1.j0_2;
import cn.com.talvevo.ida.util.pki.asn1.m0_2;
import cn.com.talvevo.ida.util.pki.asn1.n0_2;
import cn.com.talvevo.ida.util.pki.asn1.o0_2;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;

import crypto.api.KeyObject;

import license.LicenseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LicenseFile {

	private final static byte[] rsaKeyData = {};

	private final static byte[] sm2KeyData = {};
	/**
	 * Copied once at class initialisation, so later changes to LicenseUtil.dataDirectory do not
	 * reach this tag.
	 */
	private static String logTag = LicenseUtil.dataDirectory;

	/**
	 * Failures are only logged, so callers cannot tell whether the file was written.
	 */
	public final static void writeLicenseFile(LicenseInfo info, Context context) {

		FileOutputStream os = null;
		m0_2 doutput = null;
		try {
			String path = LicenseUtil.getLicenseFilePath(context);
			os = new FileOutputStream(path);
			doutput = new m0_2(os);
			a0_2 v = new c_2();
			v.a(new n0_2(info.getHardId()));
			v.a(new n0_2(info.getSignature()));
			o0_2 seq = new o0_2(v);
			doutput.writeObject(seq);
			doutput.flush();

			MctkLog.info(logTag, "----------path:" + path + ",create success");
		} catch (Exception e) {
			MctkLog.error(logTag, "createAsniFile", e);
		} finally {
			try {
				if (doutput != null)
					doutput.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final static KeyObject getRsaPublicKey() {
		return new KeyObject("RSA_Public", rsaKeyData);
	}

	private final static KeyObject getSm2PublicKey() {
		return new KeyObject("SM2_Public", sm2KeyData);
	}

	/**
	 * Any failure is logged and rethrown as a PNXLicException, including a missing file reported
	 * by getExistingLicensePath.
	 */
	public final static LicenseInfo readLicenseFile(Context context) throws PNXLicException {
		LicenseInfo info = new LicenseInfo();
		try {
			String path = LicenseUtil.getExistingLicensePath(context);
			FileInputStream in = new FileInputStream(new File(path));
			d_2 ain = new d_2(in);
			j0_2 obj;
			// Stops at the first h_2 or when d() yields null; without an h_2, the hard id and
			// signature stay unset.
			while ((obj = ain.d()) != null) {
				if (obj instanceof h_2) {
					h_2 tmpSequence = (h_2)obj;
					n0_2 hcard = (n0_2)tmpSequence.h(0);
					n0_2 signature = (n0_2)tmpSequence.h(1);
					if (hcard != null) {
						info.setHardId(hcard.getString());
					}

					if (signature != null)
						info.setSignature(signature.getString());

					break;
				}
			}
			List<KeyObject> keyObjects = new ArrayList<KeyObject>();
			keyObjects.add(getRsaPublicKey());
			keyObjects.add(getSm2PublicKey());
			info.setKeyObjects(keyObjects);

		} catch (Exception e) {
			MctkLog.error(logTag, "parseAsni", e);
			throw new PNXLicException("");
		}
		return info;
	}
}
