/*
 * Dotted OID strings for name attributes and related certificate identifiers. X509ACRL.ParseName
 * matches attribute OIDs against the six name constants to choose the CN, O, OU, L, S and C
 * labels.
 */
package jit.pms.ACCert;

public interface X509AttrType {
	public static final String stateOrProvinceName = "2.5.4.8";

	public static final String organizationalUnitName = "2.5.4.11";

	public static final String commonName = "2.5.4.3";
	public static final String localityName = "2.5.4.7";
	public static final String organizationName = "2.5.4.10";
	public static final String countryName = "2.5.4.6";
	public static final String id_at_role = "2.5.4.72";
	public static final String target = "2.5.29.55";
	public static final String id_aca_group = "1.3.6.1.5.5.7.10.4";
	
	//扩展项noRevAvail 
	public static final String noRevAvail = "2.5.29.56";
	
	//扩展项cRLDistributionPoint
	public static final String crlDistributionPoints = "2.5.29.31";
}
