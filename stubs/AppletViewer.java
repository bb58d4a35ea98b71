// Stand-in for the applet host (no appletviewer on JDK 17): creates drawEquation,
// calls init() and start(), and shows it in a window of the applet's own size.
// Run after the build: java -cp target/classes stubs/AppletViewer.java
import javax.swing.JFrame;

public class AppletViewer {
	public static void main(String[] args) {
		drawEquation applet = new drawEquation();
		applet.init();
		applet.start();
		applet.setPreferredSize(applet.getSize());
		JFrame frame = new JFrame("drawEquation");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
	}
}
