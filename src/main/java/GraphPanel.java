/*
 * Draws a panned, zoomable plot of five times the sine of x, with red axes and a live coordinate
 * readout, on a black canvas. The fields x and y hold the pixel position of the origin and scale
 * holds pixels per unit; dragging shifts the origin and the wheel changes scale, and both trigger
 * repaint. paint draws the axes, the curve and then the readout. Mouse moves update mouseX and
 * mouseY and redraw only the readout, which erases its previous text by redrawing it in the
 * background colour.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class GraphPanel extends Canvas {

	private int scale = 30;
	private int x; 
	private int y; 
	private int mouseX;
	private int mouseY;
	private String readoutX = "";
	private String readoutY = "";
 
	public GraphPanel(int w,int h) {
		setSize(w,h);
		x = getWidth()/2;
		y = getHeight()/2;
		setBackground(Color.BLACK);
		this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

		addMouseMotionListener(new MouseMotionListener(){

			// The origin moves by the mouse delta since the last event, and mouseMoved keeps
			// mouseX and mouseY current so the first drag step starts from the cursor.
			public void mouseDragged(MouseEvent e){
					
			x += e.getX()-mouseX;
			y += e.getY()-mouseY;
					
			mouseX = e.getX();
			mouseY = e.getY();
			repaint(); 
			}
					
			public void mouseMoved(MouseEvent e) {		
				mouseX = e.getX();
				mouseY = e.getY();
				DrawLocation();
			}
		});

		addMouseWheelListener(new MouseWheelListener (){
			public void mouseWheelMoved(MouseWheelEvent e) {
				// Each wheel notch changes scale by 2; from the even start of 30, single notches
				// land exactly on 4 or 100, which are pushed back to 6 or 98.
				scale += e.getWheelRotation()*2;
				if (scale == 4) { 
					scale = 6;
				} 
				if (scale == 100) {
					scale = 98;
				}
				repaint(); 
			}
		});
	}

	public void paint(Graphics g) {
		if (scale <= 4) { 
			scale = 4;
		} 
		DrawAxis();
		
		DrawEquation();
		
		DrawLocation();
	}


	private void DrawEquation() {
		Graphics g2d = getGraphics();
		g2d.setColor(Color.GREEN);
		int[] px = new int[getWidth()];
		int[] py = new int[getWidth()];

		// Each pixel column maps to world x as (dx - x) / scale, and 5*sin is scaled back to
		// pixels; with scale 30, dx = x + 47 gives xt of about 1.57, v of about 150, and py = y -
		// 150.
		for (int dx = 0; dx <= getWidth() - 1; dx++) {
			double xt = dx - x;
			xt /= scale;
			double v = Math.sin(xt) * 5;
			v *= scale;
			px[dx] = dx;
			py[dx] = (int) (-v + y);
		}
		g2d.drawPolyline(px, py, getWidth());
		g2d.dispose();
	}

	private void DrawAxis() {
		Graphics g2d = getGraphics();
		g2d.setColor(Color.red);
		g2d.drawLine(0, y, getWidth(), y);	// Axis X
		g2d.drawLine(x, 0, x, getHeight());	// Axis Y
		
		// bPos is -1 and then 1, so each axis is ticked every scale pixels in both directions from
		// the origin.
		for (byte bPos = -1; bPos <= 1; bPos += 2) {
				for (int dx = scale; dx <=  getWidth() - bPos*x ; dx +=  scale) {
				int num = dx * bPos / scale;
				g2d.drawLine(bPos*dx +x, y+3, bPos*dx + x, y-3);
				g2d.drawString(String.valueOf(num), bPos*dx+x-3, y+15);
			}

			for (int dy = scale; dy <= getHeight()  - bPos*y; dy += scale) {
				int num = dy * bPos / scale;
				g2d.drawLine(x+3, bPos*dy+y, x-3, bPos*dy+y);
				// Labels are negated because screen y grows downward, and chrs(-num)*7 shifts each
				// label left so its right edge sits near the axis.
				g2d.drawString(String.valueOf(-num), x - chrs(-num)*7 + (bPos-1)*2, bPos*dy + y + 3);
			}	
		}
	g2d.drawString("0", x+2, y+15); // 0
		g2d.dispose();
	}

	/**
	 * Counts the characters in num's decimal form, including a minus sign, so -25 gives 3.
	 */
	private byte chrs(int num) {
		byte chr = 1;
		if (num < 0) {
			chr += 1;
		}
		while (Math.abs(num/10) >= 1) {
			chr++;
			num/=10;
		}
		return chr;
	}
	
	private void DrawLocation() {
		Graphics g2d = getGraphics();
		g2d.setColor(getBackground());
		g2d.drawString(readoutX, getWidth() - 70, getHeight()-20);
		g2d.drawString(readoutY, getWidth() - 70, getHeight()-7);
		g2d.setColor(Color.red);
		// Decimal places follow scale's digit count: scale 30 gives n = 100, so mouseX - x = 45
		// shows X= 1.5.
		double n = Math.pow(10, chrs(scale));
		double tx = mouseX - x;
		tx /= scale;
		tx = Math.round(tx*n) ;
		tx /= n;
		double ty = y - mouseY;
		ty /= scale;
		ty = Math.round(ty*n);
		ty /= n;
		readoutX = "X= " + tx;
		readoutY = "Y= " + ty;
		g2d.drawString(readoutX, getWidth() - 70, getHeight()-20);
		g2d.drawString(readoutY, getWidth() - 70, getHeight()-7);
		g2d.dispose();
	}
}
