/*
 * Enumerates the symmetric cipher choices, SM4 and AES at three key sizes, each in ECB or CBC
 * mode; each constant carries the fixed label string that getAlg returns.
 */
package crypto.util;

/**
 * 对称运算 算法定义
 * 
 */
public enum CipherAlgorithm {
	SM4_ECB("SM4_ECB"), SM4_CBC("SM4_CBC"), AES128ECB("AES-128-ECB"), AES128CBC(
			"AES-128-CBC"), AES192ECB("AES-192-ECB"), AES192CBC("AES-192-CBC"), AES256ECB(
			"AES-256-ECB"), AES256CBC("AES-256-CBC");
	private CipherAlgorithm(String alg) {
		this.alg = alg;
	}
	private String alg;
	public String getAlg() {
		return alg;
	}
}
