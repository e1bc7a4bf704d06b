package app.oid;

import cn.com.talvevo.ida.util.pki.asn1Ext.f1_2;

/**
 * Interface fields are implicitly static and final, so each identifier is built once when the
 * interface is first initialized and then shared by every implementer.
 */
public interface ObjectIdentifiers {
	/**
	 * Every value shares one prefix. A child name appends arcs to its parent's string, e.g.
	 * arcThirteenTwoOne is arcThirteenTwo plus .1, so keep the strings and names in step.
	 */
	public final f1_2 baseArc = new f1_2("1.3.6.1.4.1.11591.1");
	public final f1_2 arcTwo = new f1_2("1.3.6.1.4.1.11591.2");
	public final f1_2 arcTwoOne = new f1_2("1.3.6.1.4.1.11591.2.1");
	public final f1_2 arcTwoOneOne = new f1_2("1.3.6.1.4.1.11591.2.1.1");
	public final f1_2 arcThree = new f1_2("1.3.6.1.4.1.11591.3");
	public final f1_2 arcTwelve = new f1_2("1.3.6.1.4.1.11591.12");
	public final f1_2 arcTwelveTwo = new f1_2("1.3.6.1.4.1.11591.12.2");
	public final f1_2 arcThirteen = new f1_2("1.3.6.1.4.1.11591.13");
	public final f1_2 arcThirteenTwo = new f1_2("1.3.6.1.4.1.11591.13.2");
	public final f1_2 arcThirteenTwoOne = new f1_2("1.3.6.1.4.1.11591.13.2.1");
	public final f1_2 arcThirteenTwoTwo = new f1_2("1.3.6.1.4.1.11591.13.2.2");
	public final f1_2 arcThirteenTwoThree = new f1_2("1.3.6.1.4.1.11591.13.2.3");
	public final f1_2 arcThirteenTwoFour = new f1_2("1.3.6.1.4.1.11591.13.2.4");
	public final f1_2 arcThirteenTwoTwentyOne = new f1_2("1.3.6.1.4.1.11591.13.2.21");
	public final f1_2 arcThirteenTwoTwentyTwo = new f1_2("1.3.6.1.4.1.11591.13.2.22");
	public final f1_2 arcThirteenTwoTwentyThree = new f1_2("1.3.6.1.4.1.11591.13.2.23");
	public final f1_2 arcThirteenTwoTwentyFour = new f1_2("1.3.6.1.4.1.11591.13.2.24");
	public final f1_2 arcThirteenTwoFortyOne = new f1_2("1.3.6.1.4.1.11591.13.2.41");
	public final f1_2 arcThirteenTwoFortyTwo = new f1_2("1.3.6.1.4.1.11591.13.2.42");
	public final f1_2 arcThirteenTwoFortyThree = new f1_2("1.3.6.1.4.1.11591.13.2.43");
	public final f1_2 arcThirteenTwoFortyFour = new f1_2("1.3.6.1.4.1.11591.13.2.44");
	public final f1_2 arcFourteen = new f1_2("1.3.6.1.4.1.11591.14");
	public final f1_2 arcFourteenOne = new f1_2("1.3.6.1.4.1.11591.14.1");
}
