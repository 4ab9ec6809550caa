/*
 * Checks that ACParserException passes its reason, position, description and given stack trace
 * through to PMSException, and that the message is logged once at ERROR level to the given log4j
 * Logger. The two-argument ACCertException leaves the description null.
 */
package jit.pms.ACCert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import jit.pms.PMSException;

public class ExceptionTest {

	@Test
	public void reportsReasonPositionAndDescriptionAndLogsToTheCategory() {
		StringWriter log = new StringWriter();
		Logger category = Logger.getLogger("jit.pms.ACCert.ExceptionTest");
		// SimpleLayout writes the level, " - ", the message and a line separator, and the equality
		// check on the log text below depends on that shape.
		category.addAppender(new WriterAppender(new SimpleLayout(), log));
		StackTraceElement[] stes = { new StackTraceElement("jit.pms.ACCert.Holder", "getChoice", "Holder.java", 30) };

		PMSException e = new ACParserException("证书格式错误", "jit.pms.ACCert.Holder.getChoice()", "证书缺少必须项", stes, category);
		assertEquals("证书格式错误", e.getReason());
		assertEquals("jit.pms.ACCert.Holder.getChoice()", e.getPosition());
		assertEquals("证书缺少必须项", e.getDescription());
		assertArrayEquals(stes, e.getStackTrace());
		assertTrue(e.getMessage(), e.getMessage().contains("证书格式错误") && e.getMessage().contains("Holder.getChoice()")
				&& e.getMessage().contains("证书缺少必须项"));
		// The whole log must be exactly one line, which shows that building the exception logs its
		// message only once.
		assertEquals("ERROR - " + e.getMessage() + System.lineSeparator(), log.toString());

		// With no description, the message holds only the reason and the position.
		e = new ACCertException("参数错误", "jit.pms.ACCert.Target.parseTarget()");
		assertEquals(null, e.getDescription());
		assertTrue(e.getMessage().contains("参数错误"));
	}
}
