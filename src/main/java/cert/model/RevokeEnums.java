/*
 * Groups two revocation enums: RevokeCause pairs each numeric reason code string with a
 * description, and RevokeStatus maps hold, unhold and revoke to lowercase strings.
 */
package cert.model;

/**
 * 证书吊销原因编码/设置证书挂失，冻结/取消证书挂失冻结状态/吊销证书状态枚举
 */
public class RevokeEnums {
	
	/**
	 * 证书吊销原因枚举
	 */
	public enum RevokeCause {
		CAUSE0("0", "未指明原因"),
		CAUSE1("1", "密钥泄密"),
		CAUSE2("2", "CA泄密"),
		CAUSE3("3", "从属关系改变"),
		CAUSE4("4", "证书被取代"),
		CAUSE5("5", "操作终止"),
		CAUSE6("6", "非法异常"),
		/**
		 * Code 7 has no constant, so CAUSE8 has ordinal 7 and ordinal() does not match getCause().
		 */
		CAUSE8("8", "从CRL删除");
		
		//证书吊销原因编码
		private String cause;
		//描述
		private String desc;
		
		private RevokeCause(String cause, String desc) {
			this.cause = cause;
			this.desc = desc;
		}
		
		public String getCause() {
			return this.cause;
		}
		
		public String getDesc() {
			return this.desc;
		}
	}
	
	/**
	 * 证书吊销状态枚举
	 */
	public enum RevokeStatus {
		HOLD("hold"),
		UNHOLD("unhold"),
		REVOKE("revoke");
		
		private String status;
		
		private RevokeStatus(String status) {
			this.status = status;
		}
		
		public String getStatus() {
			return this.status;
		}
	}
}
