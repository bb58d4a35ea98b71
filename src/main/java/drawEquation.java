/*
 * Builds the applet window with the graph panel filling the centre and a blue control strip below
 * holding a text field and a button.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class drawEquation extends JApplet {
	private GraphPanel graphPanel;
 
	private JPanel controlsPanel;

	private JButton DrawGraph;
	public JTextField Equation;
	
	public void init() {
		
		this.setSize(600,500);
		Container c = getContentPane();
		// The panel is sized from the applet after setSize, so its origin starts at the centre of
		// a 600 by 500 area.
		graphPanel = new GraphPanel(getWidth(),getHeight());
	
		c.add(graphPanel,BorderLayout.CENTER);

		controlsPanel = new JPanel();
		controlsPanel.setBackground(Color.BLUE);


		Equation = new JTextField(20);

		controlsPanel.add(Equation);

		DrawGraph = new JButton("Draw Graph");

		// The button only triggers a repaint of the panel.
		DrawGraph.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				graphPanel.repaint();
			}
		});
				
				
		controlsPanel.add(DrawGraph);
				
		c.add(controlsPanel, BorderLayout.SOUTH);
		}

}
