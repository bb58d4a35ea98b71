/*
 * Tests drawEquation by hosting it in an undecorated 600x500 frame and sending synthetic mouse and
 * wheel events to its panel. Results are checked through screen pixels read with a Robot and
 * private readout fields read by reflection. Each test gets a freshly started applet from show(),
 * and settle() lets painting finish before pixels are read.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import javax.swing.*;
import org.junit.*;

public class drawEquationTest {
	private JFrame frame = new JFrame();
	private drawEquation applet = new drawEquation();
	private GraphPanel panel;
	private Robot robot;

	@Before
	public void show() throws Exception {
		applet.init();
		applet.start();
		frame.add(applet);
		frame.setUndecorated(true);
		frame.setSize(600, 500);
		frame.setVisible(true);
		// The panel is the content pane's first child; the control strip is its second.
		panel = (GraphPanel) applet.getContentPane().getComponent(0);
		robot = new Robot();
		settle();
	}

	@After
	public void close() {
		frame.dispose();
	}

	private void settle() {
		robot.waitForIdle();
		robot.delay(500);
	}

	/** Whether a pixel within two rows of (x,y) of the panel has the colour. */
	private boolean shows(Color c, int x, int y) {
		Point p = panel.getLocationOnScreen();
		for (int dy = -2; dy <= 2; dy++) {
			// Five rows are scanned so that a line drawn a pixel or two off still counts.
			if (robot.getPixelColor(p.x + x, p.y + y + dy).equals(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * (x, y) is the origin and scale is pixels per unit; at scale 30 the curve check lands at
	 * (330, 124), since 5 sin(1) times 30 truncates to 126.
	 */
	private void assertGraph(int x, int y, int scale) {
		assertTrue("Y axis", shows(Color.RED, x, y + 100));
		assertTrue("X axis", shows(Color.RED, x - 50, y));
		assertTrue("curve one unit right", shows(Color.GREEN, x + scale, y - (int) (5 * Math.sin(1) * scale)));
	}

	private void mouse(int id, int x, int y) {
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 0, false));
	}

	private void wheel(int notches, int rotation) {
		for (int i = 0; i < notches; i++) {
			panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
		}
		settle();
	}

	private String readout(int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_MOVED, x, y);
		String text = "";
		for (String name : new String[] { "readoutX", "readoutY" }) {
			java.lang.reflect.Field f = GraphPanel.class.getDeclaredField(name);
			f.setAccessible(true);
			text += f.get(panel) + " ";
		}
		return text.trim();
	}

	@Test
	public void startShowsAxesCurveAndControls() {
		assertGraph(300, 250, 30);
		Container strip = (Container) applet.getContentPane().getComponent(1);
		assertEquals(Color.BLUE, strip.getBackground());
		assertSame(applet.Equation, strip.getComponent(0));
		assertEquals("Draw Graph", ((JButton) strip.getComponent(1)).getText());
	}

	@Test
	public void dragMovesOriginAxesAndCurve() {
		mouse(MouseEvent.MOUSE_MOVED, 100, 100);
		mouse(MouseEvent.MOUSE_DRAGGED, 150, 130);
		settle();
		// The drag offset of 50,30 moves the origin from (300, 250) to (350, 280).
		assertGraph(350, 280, 30);
	}

	@Test
	public void wheelChangesScaleByTwoWithin6And98() throws Exception {
		wheel(1, 1);
		assertGraph(300, 250, 32);
		// Forty more notches would pass 98, so the scale stays at 98, and a point 98 pixels right
		// of the origin reads 1.0.
		wheel(40, 1);
		assertEquals("X= 1.0 Y= 0.0", readout(398, 250));
		wheel(50, -1);
		assertEquals("X= 0.2 Y= 0.0", readout(301, 250));
	}

	@Test
	public void readoutShowsPointerInAxisUnits() throws Exception {
		// At scale 30, (330, 190) is 30 pixels right of the origin and 60 above it, giving 1 and
		// 2.
		assertEquals("X= 1.0 Y= 2.0", readout(330, 190));
		assertEquals("X= -2.0 Y= -2.0", readout(240, 310));
		assertEquals("X= 0.03 Y= 0.0", readout(301, 250));
	}

	@Test
	public void drawGraphRepaintsDamagedPanel() {
		Graphics g = panel.getGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, 600, 500);
		settle();
		// The black fill hides the Y axis until the button click repaints it.
		assertFalse(shows(Color.RED, 300, 350));
		((JButton) ((Container) applet.getContentPane().getComponent(1)).getComponent(1)).doClick();
		settle();
		assertGraph(300, 250, 30);
	}
}
