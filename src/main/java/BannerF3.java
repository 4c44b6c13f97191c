/*
 * Lets the user pick a colour for one of four banner targets (background, title, subtitle,
 * message) and pass it to the owning BannerFactory. A click in the left list picks the target and
 * loads its stored RGB into three scrollbars. A click on the 4×4 swatch grid copies that swatch
 * into the scrollbars. The Set Color button stores the scrollbar values for the target and sends
 * them to the parent through changeColor. The box field and the tempr, tempg and tempb arrays are
 * the state these handlers share, and paint redraws from them and the scrollbars.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;

class BannerF3 extends Panel  { 

	int height = 20,width = 20;
	/**
	 * Swatch colours, four per row, so the index is the column plus 4 times the row.
	 */
	Color [] C = new Color[16];  
	/**
	 * Last stored RGB per target, indexed by box from 1 to 4 in list order; the constructor seeds
	 * them with the banner's starting colours.
	 */
	int []tempr = new int[5];
	int []tempg = new int[5];
	int []tempb = new int[5];
				


	/**
	 * Top-left corner of the swatch grid; paint and mouseDown both read these, so moving the grid
	 * also moves its click area.
	 */
	int cx = 90, cy = 5;
	int sel;

	BannerFactory dad;
	
	Scrollbar Vr;  
	Scrollbar Vg; 
	Scrollbar Vb;

	Scrollbar Vl;

	Button Setcolor;

	int rr;

	/**
	 * highlight picks the green label and box the outlined row; both start at 2 (Title), matching
	 * the scrollbars' starting values taken from index 2.
	 */
	int highlight = 2; 
	int box = 2;  

	public void paint(Graphics g) { 

			height = size().height;						 
			width = size().width;
			g.setColor(Color.lightGray);
			g.fillRect(0,0,width,height); 
	   		g.fill3DRect(0,0,width-1,height-1,true);

		int x=0,y=0, i = 0;
	
			// Each swatch is 18 pixels inside a 20-pixel cell; x wraps after four columns while y
			// steps down 20.
			do {   

				g.setColor(C[i]); 
				g.fillRect(cx+x*20,cy+y,18,18); g.setColor(Color.lightGray); 
    			g.draw3DRect(cx+x*20,cy+y,18,18,false);

				x = x + 1; if (x==4) {x=0; y=y+20;}
			} while (++i < 16) ;  

		// Preview square showing the current scrollbar mix.
		g.setColor(new Color(Vr.getValue(),Vg.getValue(),Vb.getValue()));
		g.fillRect(320, 9, 70, 47); g.setColor(Color.lightGray);
		g.draw3DRect(320, 9, 70, 47,false);

		g.setColor(Color.black); 
		g.drawString("Red:", 176, 23);     
		g.drawString("Green:", 176, 48);
		g.drawString("Blue:", 176, 73);

		g.setColor(Color.black);  
		g.fill3DRect(279,10, 36, 70,false); 

		g.setColor(Color.red);
		g.drawString("R:"+Vr.getValue(),281,23);    
		g.drawString("G:"+Vg.getValue(),281,48);
		g.drawString("B:"+Vb.getValue(),281,73);

		g.setColor(Color.black); 
		g.fillRect(5,5,80,80);				// Setting/Surround box

		g.setColor(Color.red);

		g.drawString("BackGround",10,20);    
		g.drawString("Title",10,38);
		g.drawString("SubTitle",10,56);
		g.drawString("Message",10,74);

					g.setColor(Color.green);

		// highlight picks the green label and box picks the outlined one. The mouse handler sets
		// both from the same y band.
		if (highlight == 1) { g.drawString("BackGround",10,20); } 
		else if (highlight == 2) { g.drawString("Title",10,38);  } 
		else if (highlight == 3) { g.drawString("SubTitle",10,56); } 
		else if (highlight == 4) { g.drawString("Message",10,74); } 

		g.setColor(Color.green);
		if (box == 1) { g.drawRect(7,7,70,17); } 
		else if (box ==2) { g.drawRect(7,25,70,17);  } 
		else if (box == 3) { g.drawRect(7,43,70,17); } 
		else if (box == 4) { g.drawRect(7,61,70,17); } 


		}  

	private Image offScreenImage;
	private Dimension offScreenSize;
	private Graphics offScreenGraphics;

  public void disposeOffScreen() {

   if (offScreenGraphics != null) offScreenGraphics.dispose();
  }

 	public BannerF3(BannerFactory mum) { 

	 dad = mum;
	 setLayout(null);

	Setcolor = new Button("Set Color");
	add(Setcolor); Setcolor.resize(70,20);
	Setcolor.move(320,60);

					C[0] = new Color(0xFF,0xFF,0xFF); 
	 	   			C[1] = new Color(0x00,0x00,0x00);
					C[2] = new Color(0xC0, 0xC0, 0xC0);
	  				C[3] = new Color(0xFF-127, 0xFF-127, 0xFF-127);
					C[4] = new Color(0xFF-191, 0xFF-191, 0xFF-191);
					C[5] = new Color(0xFF, 0x00, 0x00);
					C[6] = new Color(0x00, 0xFF, 0x00);
					C[7] = new Color(0x00, 0x00, 0xFF);
					C[8] = new Color(0xFF, 0xFF, 0x00);
					C[9] = new Color(0xFF, 0x00, 0xFF);
					C[10] = new Color(0x00, 0xFF, 0xFF);
					C[11] = new Color(255, 175, 175);
					C[12] = new Color(0xFF, 200, 0x00);
					C[13] = new Color(80, 0x00, 80);
					C[14] = new Color(0x00, 80, 0x00);
					C[15] = new Color(80, 80, 0x00);

	
		tempr[1] = 192;  tempg[1] = 192; tempb[1] = 192;  
		tempr[2] = 0; 	 tempg[2] = 0;	 tempb[2] = 255;
		tempr[3] = 255;  tempg[3] = 0; 	 tempb[3] = 0;
		tempr[4] = 255;  tempg[4] = 255; tempb[4] = 255;   
	
		// Each scrollbar has a visible amount of 10, so the maximum is 265 for getValue to reach 255.
		Vr = new Scrollbar(Scrollbar.HORIZONTAL,tempr[2],10,0,265);
		Vg = new Scrollbar(Scrollbar.HORIZONTAL,tempg[2],10,0,265);
		Vb = new Scrollbar(Scrollbar.HORIZONTAL,tempb[2],10,0,265);	

		Vr.resize(60,20); Vr.move(215,10);
		Vg.resize(60,20); Vg.move(215,35);
		Vb.resize(60,20); Vb.move(215,60);

		add(Vr);
		add(Vg);
		add(Vb);

	repaint(); 

	} 

	/**
	 * Draws the whole frame into an offscreen image and copies it in one step, instead of letting
	 * the default update clear the panel first.
	 */
	public final synchronized void update(Graphics g) { 
  
     Dimension d = size();

     // Rebuilds the buffer only on first use or after a resize, disposing the old Graphics first.
     if((offScreenImage == null) || (d.width != offScreenSize.width) || (d.height != offScreenSize.height)) {
      disposeOffScreen();
      offScreenImage = createImage(d.width, d.height);
      offScreenSize = d; 
      offScreenGraphics = offScreenImage.getGraphics();
   }
 
    paint(offScreenGraphics);
    g.drawImage(offScreenImage, 0, 0, null);

}
	
	public void changeScroll(Color c) { 

		int rd, bl, gr; 
		rd = c.getRed();
		bl = c.getBlue();  
		gr = c.getGreen();

		Vr.setValue(rd);		  
		Vb.setValue(bl);		 
		Vg.setValue(gr);

		repaint();
	} 

	public boolean mouseDown(Event evt, int x, int y) { 
	
		 int bandHeight = this.size().height;
		 // The left target list is split into four equal bands of the panel height. A y value
		 // exactly on a band boundary belongs to the band below it.
		 bandHeight = bandHeight/4;
						
		// Sets box and reloads the scrollbars from that target's stored colour. Example: a height
		// of 90 gives bands of 22, so y = 50 selects box 3 (SubTitle). Below the fourth band box
		// stays the same and highlight is set to it.
		if ((x<cx)) { 
			if (y < bandHeight) { box = 1;  }							//backColor
			else if ((y>= bandHeight)&(y<2*bandHeight)) { box = 2; }			//titleColor
			else if ((y>= 2*bandHeight)&(y<3*bandHeight)) { box = 3; }			//subTitleColor
			else if ((y>= 3*bandHeight)&(y<4*bandHeight)) { box = 4; }			//MessColor
			else { highlight = box; }				// colors 
			Vr.setValue(tempr[box]); Vg.setValue(tempg[box]); Vb.setValue(tempb[box]);
		}
		// Moves the green label to the clicked band; below the last band, highlight keeps the
		// value just copied from box.
		if ((x<cx)) { 
			if (y < bandHeight) { highlight = 1;  }							//backColor
			else if ((y>= bandHeight)&(y<2*bandHeight)) { highlight = 2; }			//titleColor
			else if ((y>= 2*bandHeight)&(y<3*bandHeight)) { highlight = 3; }			//subTitleColor
			else if ((y>= 3*bandHeight)&(y<4*bandHeight)) { highlight = 4; }			//MessColor
		}


		// Swatch hit test. Example: x = 115 and y = 50 fall in column 1 (cx+20 < x ≤ cx+40) and
		// row 2, so sel = 1 + 8 = 9.
		if ((x>cx)&(x<cx+80)&(y>cy)&(y<cy+80)) {

				if ((x>cx)&(x<=cx+20)) { sel = 0; } 
					else if ((x>cx+20)&(x<=cx+40)) { sel = 1; } 
						else if ((x>cx+40)&(x<=cx+60)) { sel = 2; } 
						else if ((x>cx+60)&(x<=cx+80)) { sel = 3; }

				if ((y>cy)&(y<=cy+20)) { sel = sel;  } 
				else if ((y>cy+20)&(y<=cy+40)) { sel= sel + 4; } 
				else if ((y>cy+40)&(y<=cy+60)) { sel= sel + 8; } 
				else if ((y>cy+60)&(y<=cy+80)) { sel= sel + 12; }

					// changeScroll repaints itself, so returning here skips the repaint below.
					changeScroll(C[sel]); 

					return true;     		
		 }
		repaint();
 		return true;
	}
 
	public boolean action(Event evt, Object arg) {	
	
		if (evt.target instanceof Button) {

			// Stores the colour under the current target so that a later click on its label
			// reloads it, then sends the target number and RGB to the parent.
			tempr[box] = Vr.getValue(); tempg[box] = Vg.getValue(); tempb[box] = Vb.getValue();
			dad.changeColor(box,Vr.getValue(),Vg.getValue(),Vb.getValue()); // setting parent colors
		}
			repaint();
		return false;
	 }

	public boolean handleEvent(Event evt) { 	
		
		// Scrollbar moves only need a repaint so the preview and the R/G/B readouts follow them;
		// other events go to the superclass, which dispatches mouseDown and action.
		if (evt.target instanceof Scrollbar) {
			
			repaint();

		} else {

		return super.handleEvent(evt);
 		}
		return true;
	} 

 }
