/*
 * Runs the main methods of TestACParser and testACRLParser with System.out captured, and checks
 * that chosen texts appear in what they print.
 */
package jit.pms.ACCert;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Runs the two programs on the files in samples/, the tests' working directory. */
public class ProgramsTest {

	/**
	 * System.out is restored in finally, so a failing program cannot leave later tests printing
	 * into the buffer; UTF-8 is used on both sides to keep the Chinese labels intact.
	 */
	private static String run(Runnable program) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private static void assertPrints(String output, String... lines) {
		for (String line : lines) {
			// Each expected text must be followed directly by a line separator, so it has to end a
			// printed line.
			assertTrue(line + " missing from:\n" + output, output.contains(line + System.lineSeparator()));
		}
	}

	@Test
	public void testACParserPrintsEverySection() throws Exception {
		String output = run(() -> TestACParser.main(new String[0]));
		assertPrints(output, "属性证书序列号:20261217", "持有者公钥证书根证书序列号:1001",
				"颁发者证书DN:CN=AC Issuer,O=JIT,C=CN", "urn:jit:role:admin", "staff",
				"FullName:http://crl.jit.com.cn/ac.crl", "targetName = server.jit.com.cn",
				"TargetGroup = urn:jit:servers", "true", "**********************扩展信息结束********************");
		// The PMSException message begins with 异常原因, so this text in the output means the parser
		// reported an exception.
		assertTrue(output, !output.contains("异常"));
	}

	@Test
	public void testACRLParserPrintsTheListAndTheSerialsRevocation() throws Exception {
		String output = run(() -> testACRLParser.main(new String[0]));
		assertPrints(output, "版本号:1", "签发者DN:CN=AC Issuer,O=JIT,C=CN", "证书下次更新时间:260202024000GMT+00:00",
				"该证书在注销列表中", "注销时间:250812120000GMT+00:00");
	}
}
