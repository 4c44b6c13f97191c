import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Canvas that draws a banner: background fill, optional tiled or centred image, a title with a
 * shadow, a subtitle and a message that scrolls or sits centred. A background thread repaints it
 * every 50 ms.
 */
class BannerF2 extends Canvas implements Runnable {

private final 	String		PARAM_BackGround = "BackImage";
	private         String		m_Usercode = "12345";
				private  String STmy_page;
				private int App_number = 1;

				boolean MainGold; 
				int fromthetop;
					boolean WhiteMaskd;
				boolean MainSilver = false;
				boolean ON_THE_WEB = true;
				private String 			WhICHAppID;
				private String proto_my_page;
				 
				private final	String		 PARAM_Usercode = "Usercode" ;		// Silk Customer number	 
				int glowStep = 1;
		
 	private 	Color  		m_BackColor = new Color(0xC0, 0xC0, 0xC0);	// Background Color
	private 	Color  		m_TitleColor = new Color(0x00, 0x00, 0xFF);	// Title Color
	private 	Color  		m_SubTitleColor = new Color(0xFF, 0x00, 0x00);	// Subtitle Color
	private 	Color  		m_MessageColor = new Color(0xFF, 0xFF, 0xFF);	// Message Color
	private  	String 		m_Frame = "_self";							// frame to use

  private boolean OKTOUSE;
  private boolean MessageScroll = true; // scrolling of top message {independent of subTitle}
  private boolean m_TitleGlow = true; // glow on/off

  boolean m_outofscreen;

  Image			photo;  // back ground image


  int	 		cnt;  // Scrolling message vars
  int 			cnt2;
  boolean 		first;

  FontMetrics 		messageMetrics; // Font vars
  Font 			messageFont, subTitleFont, titleFont;
  FontMetrics 		titleMetrics, subTitleMetrics; 

  int 			stitsz = 20, titsz = 40, msssz = 15; // Font size vars
  int 			Messagel; // length of message to place on screen

  Thread 		m_Animator; 

  int 			Fontsz = 40;
  int 			yposi = 40;
  int 			timer;
  int 			hei;
  int 			wid; 
  int 			offset;
  int 			blue = 150;

  int 			xx; 

  String 		m_Goto = "http://banner.example/";	// URL to link to
  String	 	m_SubTitle = "Silk Banner SubTitle"; // Sub title (message under title)
  String 		m_Title = "Title";					// Title
  String 		m_message = "This is the Silk Banner default message, please change the Title, SubTitle and Message to suite.."; // Message below Sub Title

  private final 	String	 PARAM_Goto = "Goto";	// Set URL
  private final 	String	 PARAM_SubTitle = "SubTitle"; // Set SubTitle
  private final 	String	 PARAM_Title = "Title"; // Set Title
  private final 	String	 PARAM_message = "Message";	// Set Mesage

  BannerFactory dad;

  boolean BackImageCenter ;	// Set to Center image

   String m_TitleFont = "Helvetica";	// Title font to use
   String m_MessageFont = "Helvetica";  // Message font to use
   String m_SubTitleFont = "Helvetica";  // SubTitle font to use
   
   Color shadowColor;

		    public void AppletBackImageCenter(boolean tf)  {
	  			 BackImageCenter = tf; 
				 repaint();
			}
  
  public BannerF2(BannerFactory mum) {

	dad = mum;
    	// The animation thread starts here, before the fonts are built, so an early repaint can
    	// run paint while fonts are still null.
    	start();
	 shadowColor = new Color(100, 100, 100);

    FontChanged(); // set up default or declared fonts and sizes
    // This measures the message before FontChanged has tripled anything; the second FontChanged
    // call below recomputes Messagel and cnt2 anyway.
    Messagel = messageMetrics.stringWidth(m_message)+5;// find message length
	 cnt2 = Messagel;  // place message at start of first iteration (cnt2)
	 FontChanged();
    repaint();
  }

 int shadowOffset;

/**
 * Draws the subtitle and the message and moves the scroll positions on by 2 pixels each frame. The
 * caller must have set fonts, metrics and wid first.
 */
public void GoScroll(Graphics g) {

	int wmk = 0; Color backColmess = Color.gray;
	// With the white mask on, the message shadow is white and moved 2 pixels up and left;
	// otherwise it is gray and 1 pixel down and right.
	if (WhiteMaskd) { wmk = -2; backColmess =  Color.white; }
	// paint sub title
	g.setFont(subTitleFont);
	// Centres the subtitle. For example, wid 400 and a text width 120 give xstart 140.
	int xstart = (wid - subTitleMetrics.stringWidth(m_SubTitle))/2;
	if (WhiteMaskd == false) {
		g.setColor(m_SubTitleColor.darker());
		g.drawString(m_SubTitle, xstart+offset-shadowOffset, stittop+1-shadowOffset);
	} else {
		g.setColor(Color.white);
		g.drawString(m_SubTitle, xstart+offset-2+shadowOffset, stittop-1+shadowOffset);
	 }
	g.setColor(m_SubTitleColor);	// subtitle color// draw sub title
	g.drawString(m_SubTitle, xstart+offset-1, stittop);// place sub title under title at stittop

	// Two copies of the message are drawn, at cnt and cnt2. cnt starts at 0 and cnt2 starts at
	// Messagel, one message width to the right, so the second copy follows the first with no gap.
	cnt -= 2;
 	// A copy that has fully left the left edge (x <= -Messagel) jumps to x = Messagel, just behind
 	// the other copy.
 	if (cnt <= (-Messagel)) cnt = Messagel;// reset scroller at end of screen to beginning
	cnt2 -= 2;
 	if (cnt2 <= (-Messagel)) cnt2 = Messagel;// reset scroller at end of screen to beginning


	g.setFont(messageFont);//   paint message 
	if (MessageScroll) {  //  Scrolling message

		g.setColor(backColmess);
	    g.drawString(m_message,(cnt2+1)+wmk,(msstop+1)+wmk);// normal scrolling same line
		g.drawString(m_message,(cnt+1)+wmk,(msstop+1)+wmk);// normal scrolling same line
		g.setColor(m_MessageColor);  // move message color
		g.drawString(m_message, cnt2, msstop);
		g.drawString(m_message, cnt, msstop);

	} else {   // else message not scrolling
    	// Centres the message. Messagel includes the 5 pixel pad and, when the text was short, its
    	// six-fold repeat, so a repeated text may start left of 0.
    	int mid = (wid-Messagel)/2; // put message in centre
		g.setColor(backColmess);
		g.drawString(m_message, mid+1, msstop+1);
		g.setColor(m_MessageColor);  // move message color
		g.drawString(m_message, mid, msstop); 
	}

}


  /**
   * Thread.stop is deprecated. This also runs from run() when the thread is interrupted, which
   * clears m_Animator so that a later start() can create a new thread.
   */
  public void stop() {

    if (m_Animator != null)  {

		m_Animator.stop();
      	m_Animator = null;

    }
  }


    public void AppletBackImage(Image ff)  {
	  		 photo = ff;  // select image sent to appl by bannerFactory(parent)
		
			 repaint();
		}

    /**
     * Only the exact string "true" turns the glow on. Any other non-null value turns it off, and
     * null leaves it unchanged.
     */
    public void TitleGlow(String param)  {

			 try {

				if (param != null) {
					if (param.equals("true")) {  // title glows default color n--> (m_TitleColor)
						m_TitleGlow = true;
					} else if (param.equals("false")) {
							m_TitleGlow = false;	// title does not glow....  layout title color clearly defined !!
					} else {

							 m_TitleGlow = false;	
						}
			  }
			 } catch (Exception e) { m_TitleGlow = false;}
				 repaint();
		}

	public void WhiteMask(boolean g) {

		WhiteMaskd = g;
		repaint();
	}


  public void AppletGoto(String des) {

	if (des!=null) m_Goto = des;

    repaint();
  }


int tittop;

  public void TitleTop(int t) {

    tittop = t;
    repaint();
  }

int msstop;

  public void MessageTop(int t) {

    msstop = t;
    repaint();
  }


  public void Frame(String Fra) {

       if (Fra != null) m_Frame = Fra;

    repaint();
  }


 public void AppletMessage(String des) {

	// A trailing space is added so that repeated copies of the message are separated.
	if (des!=null) m_message = des + " ";

	FontChanged();
  }

  private Image offScreenImage;
  private Dimension offScreenSize;
  private Graphics offScreenGraphics;

  /**
   * Paints into an off-screen image and copies it to the screen in one draw, so each frame shows
   * no partly drawn state. The image is rebuilt only when the canvas size changes.
   */
  public final synchronized void update(Graphics g) {
    // this stuff is just to get rid of the flicker ...


     Dimension d = size();

		
			if ((offScreenImage == null) || (d.width != offScreenSize.width) || (d.height != offScreenSize.height)) {
      			disposeOffScreen();
      			offScreenImage = createImage(d.width, d.height);
      			offScreenSize = d;
      			offScreenGraphics = offScreenImage.getGraphics();
   			}

    		paint(offScreenGraphics);
    		g.drawImage(offScreenImage, 0, 0, null);
}

  public void AppletTitle(String des) {  // Set Title Text on Banner

        if (des != null)  m_Title = des;

    FontChanged();
  }

  public void AppletSubTitle(String des) {  // Set SubTitle Text on Banner

        if (des != null)  m_SubTitle = des;

    FontChanged();
  }


  public void start() {
			
// The thread is started only when something animates, either the scroller or the glow. Both
// default to true.
if (MessageScroll || m_TitleGlow) {
    if (m_Animator == null) {

      // Start the animation thread.

      m_Animator = new Thread(this);
      m_Animator.start();

    }
   }
  }


 public void MessageScroll(boolean g) {

	MessageScroll = g;
	repaint();

   }

 public void SubTitleSize(int g) {

    stitsz = g;
	FontChanged();
  }



  /**
   * Rebuilds all three bold fonts and their metrics, then re-measures the message. Call it after
   * any change to a font, a size or the message text. It resets both scroll positions.
   */
  public void FontChanged() {
		
		cnt = 0;
		messageFont = new Font(m_MessageFont, Font.BOLD,msssz); // declare Font messageFont
		messageMetrics = this.getFontMetrics(messageFont);
		titleFont = new Font(m_TitleFont, Font.BOLD,titsz); // declare Font titleFont
		titleMetrics = this.getFontMetrics(titleFont);
		subTitleFont = new Font(m_SubTitleFont, Font.BOLD,stitsz); // declare Font subTitleFont
		subTitleMetrics = this.getFontMetrics(subTitleFont);
		Messagel = messageMetrics.stringWidth(m_message)+5;// find message length
		// A message narrower than the canvas is repeated six times so that the two scrolling
		// copies fill the width. Each call can repeat the already repeated text again if it is
		// still narrower.
		if (Messagel < this.size().width) {
			m_message = m_message+m_message+m_message+m_message+m_message+m_message;
			Messagel = messageMetrics.stringWidth(m_message)+5;
		}
	 	cnt2 = Messagel;  // place message at start of first iteration (cnt2)
		repaint();

   }


  public void OutofScreen(boolean param) {

		   m_outofscreen = param;
	repaint();

   }

   public void TitleFont(String param) {

        if (param != null) m_TitleFont = param;

	FontChanged();
   }

   public void BackColor(String col) {

		   if(col != null) {
	 		m_BackColor = MaketheColor(col);
		}
		repaint();
  }

 public void SubTitleColor(String col) {

		   if(col != null) {
	 		m_SubTitleColor = MaketheColor(col);
		}
		repaint();
  }

   public void MessageFont(String param) {

        if (param != null) m_MessageFont = param;

	FontChanged();
   }



   public void paint(Graphics g) {

		g.setColor(m_BackColor);
		// wid and hei are refreshed on every paint. GoScroll and the title centring depend on
		// these fields.
		this.wid = this.size().width;
		this.hei = this.size().height;
		 g.fillRect(0,0,wid+1,hei+1); 
		 int widAp = this.size().width;
		int heiAp = this.size().height;
  
		
		if (photo!=null) {
			// These locals shadow the fields, and they are -1 until the image has loaded. A value
			// of 0 here makes the divisions below throw.
			int wid = photo.getWidth(this);
	 		int hei = photo.getHeight(this);

			// Adding 1 tile, and looping with <=, makes sure partial tiles at the right and bottom
			// edges are covered.
			int widMultip = (widAp / wid)+1;
			int heiMultip = (heiAp /hei)+1;
		
			// default tile image across and vertically  

			if (BackImageCenter == false) {
					for (int x = 0;x<=heiMultip;x++) {  
						for (int i = 0;i<=widMultip;i++) {  
							 g.drawImage(photo,(i*wid),(x*hei),this);
						}
					} 
			} else {
				
    			g.drawImage(photo,((widAp/2)-(wid/2)),((heiAp/2)-(hei/2)),this); // center image
			
			}
		}

	 g.setFont(titleFont);					 // Draw Title
    int xstart = (wid - titleMetrics.stringWidth(m_Title))/2;

	// draw title 
	if (m_outofscreen) { shadowOffset =0; } else { shadowOffset = 2; }

	if (WhiteMaskd == false) {
		g.setColor(m_TitleColor.darker());
		g.drawString(m_Title, xstart+1-shadowOffset,tittop+3-shadowOffset);// Title
    } else {
		g.setColor(Color.white);
		g.drawString(m_Title, xstart-1+shadowOffset,tittop+1+shadowOffset);// Title
  	}

			 // The glow colour follows glowStep, which run() cycles through 2 and 3 after its
			 // first step. This flips the title between darker and normal each frame.
			 if (m_TitleGlow) {
			  if (glowStep == 2) {
					g.setColor(m_TitleColor.darker());
				 } else if (glowStep == 1) {
					  g.setColor(m_TitleColor.brighter());
				 } else if (glowStep == 3) {
					  g.setColor(m_TitleColor);
				  } else {
						g.setColor(m_TitleColor);
					}
				} else {
					    g.setColor(m_TitleColor);
				}

		g.drawString(m_Title, xstart,tittop+2);// Title

    GoScroll(g);

  }

  public void destroy() {
  
 }

 public void disposeOffScreen() {
  
  // offScreenGraphics is still null when no frame has been painted yet.
  if (offScreenGraphics != null) offScreenGraphics.dispose(); 
}

 public void SubTitleTop(int t) {

    stittop = t;
    repaint();
  }

int stittop;

 public void SubTitleFont(String param) {

        if (param != null) m_SubTitleFont = param;

	FontChanged();
   }

  public void TitleSize(int g) {

    titsz = g;
	FontChanged();
  }

 
  public void MessageSize(int g) {

    msssz = g;
	FontChanged();
  }

  // Thread stuff

  public void run() {
	 while (true) {  
	  try {
			 while (true) { 
				 repaint();
				 glowStep ++;
				 // The counter wraps from 4 back to 2, so it never becomes 1 again after starting.
				 if (glowStep == 4) {
						glowStep =2;
					}
				 Thread.sleep(50);
			}
          } catch (InterruptedException e) {
		 stop();
	}
  }
}

	   public void TopDisplacement(int x)  {

		 		 fromthetop = x;
					repaint();
			}
	   


  public void TitleColor(String col) {

	if(col != null) {
	 	m_TitleColor = MaketheColor(col);
	}
	repaint();
  }


  public void MessageColor(String col) {

	if(col != null) {
	 	m_MessageColor = MaketheColor(col);
	}
	repaint();
  }

   /**
    * Parses a hex colour, with or without a leading '#', as packed RGB. For example, "#FF0000"
    * gives red. Text that is not hex gives the near-black Color(0x03). A null argument throws,
    * which is why every caller checks for null first.
    */
   Color  MaketheColor(String parameterValue) {
		if (parameterValue.startsWith("#")) {
    		parameterValue = parameterValue.substring(1);
		}
		Color result;
    try {
	      	final int intValue = Integer.parseInt(parameterValue, 16);
       		result = new Color(intValue); 
     } catch (NumberFormatException e)   {
        	result = new Color(0x03);
    }

		return result;
  }


  public boolean mouseMove(Event evt,int x,int y) {  
    dad.showStatus(m_Goto);  // show link URL destination
    return true;   
  }

  
  
}
