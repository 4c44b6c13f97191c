/*
 * Implements an applet that edits a banner visually and writes its applet markup. init places the
 * controls at absolute positions around a BannerF2 preview that sits in a gridded design area,
 * with a BannerF3 color panel. Every AWT action event ends in ChangeTemp, which copies all control
 * values into the preview. Scrollbar events reach the preview through mouseMove. Presses and drags
 * inside the design area resize the preview from its fixed top-left corner. MakeHTML builds the
 * markup from the preview's fields and the color panel's tempr/tempg/tempb arrays, and update
 * double-buffers paint through an offscreen image.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.net.URL;

public class BannerFactory extends Applet {

    /**
     * Loaded from the BackImage applet parameter. It stays null when the parameter is absent, and
     * ChangeTemp hands it to the preview only when it is non-null and the BackImage checkbox is
     * on.
     */
    Image m_BackImage; 

	// window size
	int ht = 0;
	/**
	 * Captured once in init; all layout and painting use these values, so later applet resizing
	 * does not move anything.
	 */
	int wd = 0;


	// the banner
	BannerF2 template;

    TextField TXtitle;
    TextField TXsubtit;
    TextField TXmess;
    TextField TXreg;
    /**
     * TXreg is read only by MakeHTML, while TXgo's text goes both to the preview and into the Goto
     * param.
     */
    TextField TXgo;

    Choice titFonts;
    Choice subFonts;
    Choice messFonts;
    /**
     * Each size Choice holds the items "0" to "59", so the selected index equals the point size.
     */
    Choice titFSZ;
    Choice subFSZ;
    Choice mesFSZ;
    /**
     * Index 0 is a full page, index 1 is applet tags only; MakeHTML checks for index 1.
     */
    Choice HTMLfull;

    Checkbox optScroll;
    Checkbox optOut;
    Checkbox optGlow;
    Checkbox optMask;
    Checkbox optImage;
    Checkbox optCenterImage;


    // location scroll bars
    Scrollbar titTP;
    /**
     * Each top scrollbar has a range of 0 to 160 with a visible amount of 10; its value is
     * forwarded as a top offset in ChangeTemp and mouseMove.
     */
    Scrollbar subTP;
    Scrollbar mesTP;

    // the generated html code
    TextArea HTMLCODE;

    // call make the html page
    Button HTMLBUTT;

    // color panel buttons
    Button titCH;
    /**
     * These buttons have no handler of their own: action only tests for the Make Html label, so
     * pressing them just reruns ChangeTemp.
     */
    Button subCH;
    Button mesCH;

    // color calculator 
    BannerF3	calc;

    Button resizeban;

    // the system fonts
    String fontlist[] = getToolkit().getFontList();

    // find out where the banner corner is on screen
    int realx = -10;
    /**
     * Together with realx, this is the last mouse point. -10 lies outside the design area, so the
     * first paint places the resize marker from the preview's own size.
     */
    int realy = -10;

    // default banner size
    int banwid = 300;
    /**
     * The preview starts at 300x80 and is placed 20 px inside the design area, at (180,130).
     */
    int banhei = 80;

    // the banner design area
    int dsx = 160;
    int dsy = 110;
    int dsw = 420;
    /**
     * The design area runs from (160,110) and is 420x190. Resizing accepts only points strictly
     * between dsx+20 and dsx+dsw horizontally, and between dsy+20 and dsy+dsh vertically.
     */
    int dsh = 190;

    // the source of the background image
    String BackHTML = "";

    // vertical positions of the title, subtitle and message controls
    int tity = 20;
    int suby = 120;
    /**
     * Each group's field, button and font row sit at y, y+30 and y+60, and paint frames each group
     * from y-5 with height 90.
     */
    int mesy = 220;

    // ---- standard stuff -----------------------------------------------

    public void disposeOffScreen() {
	// Only the Graphics is released; update replaces the image and graphics together when it
	// rebuilds the buffer.
	if (offScreenGraphics != null) offScreenGraphics.dispose();
    }
    /**
     * It relies on init having created template and calc.
     */
    public void destroy() { disposeOffScreen(); template.disposeOffScreen(); calc.disposeOffScreen(); }

    public void stop() {}
    public boolean mouseEnter(Event evt, int x, int y) {
	return true;
    }
    public boolean mouseExit(Event evt, int x, int y) {
	return true;
    }

    /**
     * The point is stored even outside the area, so paint can use it. Inside the area, a drag to
     * (330,200) resizes the preview to 330-160-20 by 200-110-20, giving 150x70. Unlike mouseDown,
     * a drag does not call FontChanged.
     */
    public boolean mouseDrag(Event evt, int x, int y) {

	realx = x;
	realy =y ;
	
	if ((realx>dsx+20) & (realy>dsy+20) & (realx<dsx+dsw) & (realy<dsh+dsy)) {

	    repaint(); // update reference points
	    template.resize(x-dsx-20,y-dsy-20);
	    

	}
	return true;	

    }


   /**
    * BackHTML keeps the raw parameter text for the generated markup. MediaTracker ID 0 blocks
    * until the image is loaded; an interrupt returns early with the image possibly incomplete.
    */
   public void loadBackImage() {

       String Backgroundgraph = getParameter("BackImage");
	if (Backgroundgraph != null)
	    {

		BackHTML = Backgroundgraph;

		MediaTracker mt = new MediaTracker(this);
		URL docBase = getDocumentBase();
		// The parameter is resolved relative to the page's document base.
		m_BackImage = super.getImage(docBase, Backgroundgraph); 
		if (m_BackImage != null)
		{
		    mt.addImage(m_BackImage, 0);
		    try {
			mt.waitForID(0);
		    }
		    catch (InterruptedException e) {
			return;
		    }
		}

	    }
   }



    /**
     * Draws the panel background, group frames, labels, design grid and corner markers. Child
     * components paint themselves over this.
     */
    public void paint(Graphics g) {
	g.setColor(Color.lightGray);
	g.fillRect(0,0,wd,ht);
	g.draw3DRect(0, 0, wd-1, ht-1, true);
	g.draw3DRect(4, 4, wd-9, ht-9, false);

	// draw template lines
	// ---------------------------------------------------------------------------------------


	g.draw3DRect(6, tity-5, 140,90 , true);
	g.draw3DRect(6, suby-5, 140,90 , true);
	g.draw3DRect(6, mesy-5, 140,90 , true);

	g.setColor(Color.black);
	// These labels sit left of TXreg at x 200 and TXgo at x 400, both placed at ht-110.
	g.drawString("Serial Number:",125,ht-97);
	g.drawString("Click Goto:",345,ht-97);


	g.setColor(Color.blue);
	g.drawRect(2, 2, wd-5, ht-5);

	g.setColor(Color.lightGray);
	if (m_BackImage == null) 
	    showStatus("no backimage available");
	 

	// draw banner window
	// ---------------------------------------------------------------------------------------

	g.draw3DRect(dsx-1, dsy-1, dsw+4, dsh+4, true);
	g.draw3DRect(dsx+1, dsy+1, dsw, dsh, false);
	g.draw3DRect(dsx, dsy, dsw+2, dsh+2, false);

	g.setColor(new Color(170,170,170));
	// Grid lines fall every 20 px from dsx and dsy, so the preview's corner at dsx+20 lies on a
	// line.
	for(int x=dsx; x<dsw+dsx; x+=20){
	    g.drawLine(x, dsy, x,dsy+dsh);
	}
	for(int x=dsy; x<dsh+dsy; x+=20){
	    g.drawLine(dsx, x, dsx+dsw,x);
	}

	// draw the banner corner markers
	g.setColor(Color.black);
	// This is the fixed top-left marker, one pixel outside the preview's corner.
	g.drawLine(dsx+19, dsy+19, dsx+19, dsy+19+20);
	g.drawLine(dsx+19, dsy+19, dsx+19 + 20, dsy+19);
	

	// If the last mouse point is inside the area, the opposite marker follows it. Otherwise realx
	// and realy are overwritten from the preview size; for the default 300x80 that gives
	// (479,209).
	if ((realx>dsx+20) & (realy>dsy+20) & (realx<dsx+dsw) & (realy<dsh+dsy)) {

	    // an object began there, now is at new location, size
	} else {

	    // still at default location and size
	    realx = template.size().width+dsx+19;	
	    realy = template.size().height+dsy+19;
	}
	g.drawLine(realx+1, realy+1, realx+1, realy-20);
	g.drawLine(realx+1, realy+1, realx-20, realy+1);

	// draw banner demension
	// ---------------------------------------------------------------------------------------

	g.drawString("Width: " + template.size().width,dsy+350,dsh+dsy-5);
	g.drawString("Height: " + template.size().height,dsy+410,dsh+dsy-5);


    }

    public void changeColor(int which, int r, int g, int b) {  
	// which == 0 draw pallet
	// which == 1 bac
	// which == 2 title
	// which == 3 subtit
	// which == 4 mess

	String mycol = "ffffff";
	// Packs the components as 0xRRGGBB. For example, r=0, g=16, b=255 gives 0x0010ff = 4351, which
	// toHexString renders as "10ff".
	int rgb = (r << 16) | (g << 8) |   b;
	// A which of 0 keeps "ffffff" and falls through to the final else, which returns without
	// setting a color or repainting.
	if (which>0) {
	    mycol = Integer.toHexString(rgb);
	    int l = mycol.length();

	    // toHexString drops leading zeros, so this pads back to six digits; "10ff" has length 4
	    // and becomes "0010ff".
	    if (l == 1) {
		mycol = "00000" + mycol;
	    } else if (l == 2) {
		mycol = "0000" + mycol;
	    } else if (l == 3) {
		mycol = "000" + mycol;
	    } else if (l == 4) {
		mycol = "00" + mycol;
	    } else if (l == 5) {
		mycol = "0" + mycol;
	    }
	}

	if (which == 1) {
	    template.BackColor(mycol);
	} else if (which == 2) {
	    template.TitleColor(mycol);
	} else if (which == 3) {

	    template.SubTitleColor(mycol);
	} else if (which == 4) {
	    template.MessageColor(mycol);
	} else {
	    return;
	}

	repaint();
    }
    public boolean mouseUp(Event evt, int x, int y) {

	return true;
    }
    
    // ------------------------------------
    public void ChangeTemp(){
	
	template.AppletTitle(TXtitle.getText());
	template.AppletSubTitle(TXsubtit.getText());
	template.AppletMessage(TXmess.getText());
	template.AppletGoto(TXgo.getText());

	
	template.TitleFont(titFonts.getSelectedItem());
	template.SubTitleFont(subFonts.getSelectedItem());
	template.MessageFont(messFonts.getSelectedItem());
	// the entire background image
	if (optImage.getState()&(m_BackImage!=null)) {
	    template.AppletBackImage(m_BackImage);
	    optCenterImage.enable();
	} else {
	    template.AppletBackImage(null);
	    optCenterImage.disable();
	}
	if (optCenterImage.getState()) {
	    template.AppletBackImageCenter(true);
	} else {
	    template.AppletBackImageCenter(false);
	}
	
	// size 
	template.TitleSize(titFSZ.getSelectedIndex());
	template.SubTitleSize(subFSZ.getSelectedIndex());
	template.MessageSize(mesFSZ.getSelectedIndex());
	
	// scroll pos top
	template.TitleTop(titTP.getValue());
	template.SubTitleTop(subTP.getValue());
	template.MessageTop(mesTP.getValue());
	
	// options
	template.MessageScroll(optScroll.getState());
	template.OutofScreen(optOut.getState());
	// Unlike the other options, glow is sent as the string "true" or "false".
	template.TitleGlow(""+optGlow.getState());
	template.WhiteMask(optMask.getState());
	
	
    }

    
    // offscreen buffer for double buffering
    private Image   offScreenImage;
    /**
     * offScreenSize records the size the buffer was created at, so update can detect a change.
     */
    private Dimension offScreenSize;
    private Graphics  offScreenGraphics;
    
    /**
     * Overrides the default clear-then-paint: the whole frame is painted off screen and then
     * copied in one draw. It runs under the applet's lock.
     */
    public final synchronized void update(Graphics g) {
	
	Dimension d = size();
	
	// offScreenSize is null only while offScreenImage is null, and the || short-circuits before
	// offScreenSize is read.
	if ((offScreenImage == null) || (d.width != offScreenSize.width)
	    || (d.height != offScreenSize.height)) {
	    disposeOffScreen();
	    offScreenImage = createImage(d.width, d.height);
	    offScreenSize = d;
	    offScreenGraphics = offScreenImage.getGraphics();
	}
	
	paint(offScreenGraphics);
	g.drawImage(offScreenImage, 0, 0, null);
    }                                              

    /**
     * Uses the same padding as changeColor but always converts. For example, (255,0,0) gives
     * "ff0000", which needs no padding; the initial "ffffff" is always overwritten.
     */
    public String MakehtmlColor (int r, int g, int b) {
	
       String ColoHex = "ffffff";  

       int rgb = (r << 16) | (g << 8) |   b;
       ColoHex = Integer.toHexString(rgb);

       int l = ColoHex.length();
       if (l == 1) {
	   ColoHex = "00000" + ColoHex;
       } else if (l == 2) {
	   ColoHex = "0000" + ColoHex;
       } else if (l == 3) {
	   ColoHex = "000" + ColoHex;
       } else if (l == 4) {
	   ColoHex = "00" + ColoHex;
       } else if (l == 5) {
	   ColoHex = "0" + ColoHex;
       }
       return ColoHex;
    }

    // Typed text goes inside double-quoted param values, so & and " are written as entities.
    public String MakehtmlText (String s) {
	// & is replaced first, so the ampersand in &quot; is not escaped a second time.
	return s.replace("&", "&amp;").replace("\"", "&quot;");
    }

	public void start() {

		// init also loads the image, so each start reloads it and blocks again until it is loaded.
		loadBackImage();

	}

    public String getAppletInfo() {
	return "Name: BannerFactory\r\n" +
	    "Author: Banner Works http://banner-maker.example\r\n" +
	    "Created with Microsoft Visual J++ Version 1.1";
    }

    /**
     * Buttons, choices, checkboxes and Enter in a text field all arrive here. MakeHTML runs before
     * ChangeTemp, so it reads the preview as it stood before this event's sync.
     */
    public boolean action(Event evt, Object arg) {
	if (evt.target instanceof Button){

		if (arg.toString().equals("Make Html"))
		    MakeHTML();
	}
	// done last
	ChangeTemp();
	return true;

    }

    /**
     * Same bounds and offset as mouseDrag, plus FontChanged on the preview after the resize.
     */
    public boolean mouseDown(Event evt, int x, int y) {

	realx=x;
	realy=y;

	if ((realx>dsx+20) & (realy>dsy+20) & (realx<dsx+dsw) & (realy<dsh+dsy)) {
	    repaint();
	    template.resize(x-dsx-20,y-dsy-20); // take into account the offset
	    template.FontChanged();

	}
	return true;
    }


    public void init() {

	// The image is loaded before any control exists, so the ChangeTemp call at the end can pass it
	// to the preview.
	loadBackImage();
	// With no layout manager, every resize and move below gives an absolute position in applet
	// pixels.
	setLayout(null);
		// save the current size, maybe changed
		ht = size().height;
		wd = size().width;

		optImage = new Checkbox("BackImage");
		optCenterImage = new Checkbox("CenterImage");

		optImage.resize(100,20);
		optCenterImage.resize(100,20);
		optImage.move(10,310);
		optCenterImage.move(10,330);
		add(optImage);
		add(optCenterImage);


		HTMLCODE = new TextArea(""); // automatically scroll bars vertical
		HTMLCODE.resize(wd-130,70);
		HTMLCODE.move(120,ht-80);
		add(HTMLCODE);

		HTMLBUTT = new Button("Make Html");
		HTMLBUTT.resize(100,30);
		HTMLBUTT.move(10,ht-45);
		add(HTMLBUTT);

		HTMLfull = new Choice();
		HTMLfull.addItem("Full Html Page");
		HTMLfull.addItem("Applet Tags Only");
		HTMLfull.resize(100,20);
		HTMLfull.move(10,ht-70);
		add(HTMLfull);


		titCH = new Button("Set Title");
		subCH = new Button("Set SubTitle");
		mesCH = new Button("Set Message");
		add(titCH);
		add(subCH);
		add(mesCH);
		titCH.resize(130,20);
		subCH.resize(130,20);
		mesCH.resize(130,20);
		titCH.move(10,tity+30);
		subCH.move(10,suby+30);
		mesCH.move(10,mesy+30);

		// The preview receives this applet, and all later sizing goes through template.resize.
		template = new BannerF2(this);
		add(template);


		// keep one size for all sessions
		template.resize(banwid,banhei);

		template.move(dsx+20,dsy+20);

		TXtitle = new TextField("Title");
		TXtitle.resize(130,20);
		TXtitle.move(10,tity);
		add(TXtitle);

		TXsubtit = new TextField("Silk Banner SubTitle");
		TXsubtit.resize(130,20);
		TXsubtit.move(10,suby);
		add(TXsubtit);

		TXmess = new TextField("This is the Silk Banner default message, please change the Title, SubTitle and Message to suite..");
		TXmess.resize(130,20);
		TXmess.move(10,mesy);
		add(TXmess);


		TXreg = new TextField("Serial Number");
		TXgo = new TextField("http://banner-maker.example");
		TXgo.resize(270,20);
		TXreg.resize(120,20);
		TXgo.move(400,ht-110);
		TXreg.move(200,ht-110);
		add(TXgo);
		add(TXreg);

		// fonts
		titFonts = new Choice();
		subFonts = new Choice();
		messFonts = new Choice();

		// All three font Choices get the same font list, then each gets its own default by name.
		for (int cint=0;cint < fontlist.length;cint++) {
		    titFonts.addItem(fontlist[cint]);
		    subFonts.addItem(fontlist[cint]);
		    messFonts.addItem(fontlist[cint]);
		}

		// set style
		titFonts.select("TimesRoman");
		subFonts.select("TimesRoman");
		messFonts.select("Courier");

		add(titFonts);
		add(subFonts);
		add(messFonts);
		titFonts.resize(85,20);
		subFonts.resize(85,20);
		messFonts.resize(85,20);
		titFonts.move(10,tity+60);
		subFonts.move(10,suby+60);
		messFonts.move(10,mesy+60);


		// sizes
		titFSZ = new Choice();
		subFSZ = new Choice();
		mesFSZ = new Choice();


		// Adds 60 items, "0" to "59", so the select calls below choose sizes 40, 22 and 16.
		for (int  i2=0;i2<60;i2++) {
			titFSZ.addItem(""+i2);
			subFSZ.addItem(""+i2);
			mesFSZ.addItem(""+i2);
		}


		add(titFSZ);
		add(subFSZ);
		add(mesFSZ);
		// Sizes start at 0, so each index is the point size that ChangeTemp passes to the template.
		titFSZ.select(40);
		subFSZ.select(22);
		mesFSZ.select(16);
		titFSZ.resize(50,20);
		subFSZ.resize(50,20);
		mesFSZ.resize(50,20);
		titFSZ.move(90,tity+60);
		subFSZ.move(90,suby+60);
		mesFSZ.move(90,mesy+60);


		// top location

		titTP = new Scrollbar(Scrollbar.VERTICAL,30,10,0,160);
		// Initial tops are 30, 55 and 75, with subtitle and message following the title's line.
		// The bars sit right of the design area at x 600, 630 and 660.
		subTP = new Scrollbar(Scrollbar.VERTICAL,55,10,0,160);
		mesTP = new Scrollbar(Scrollbar.VERTICAL,75,10,0,160);
		add(titTP);
		add(subTP);
		add(mesTP);
		titTP.resize(20,200);
		subTP.resize(20,200);
		mesTP.resize(20,200);
		titTP.move(600,110);
		subTP.move(630,110);
		mesTP.move(660,110);


		// color calculator 
		// ------------------------------------------------
		calc = new BannerF3(this);
		// The color panel's tempr/tempg/tempb arrays use the same slots as changeColor: 1 is
		// background, 2 title, 3 subtitle and 4 message. MakeHTML reads them from calc.
		calc.resize(400,90);
		calc.move(290,10);
		add(calc);

		// options
		optScroll = new Checkbox("Message Scroll",null,true);
		// Scroll, 3D out of screen and glow start checked; the white mask starts unchecked.
		optOut = new Checkbox("3D out of screen",null,true);
		optGlow = new Checkbox("Title Glow",null,true);
		optMask = new Checkbox("White Mask effect");
		add(optScroll);
		add(optOut);
		add(optGlow);
		add(optMask);
		optScroll.resize(100,20);
		optOut.resize(100,20);
		optGlow.resize(100,20);
		optMask.resize(100,20);
		optScroll.move(170,10);
		optOut.move(170,30);
		optGlow.move(170,50);
		optMask.move(170,70);


		// apply the initial settings to the banner
		ChangeTemp();
	}

	public boolean handleEvent(Event evt) {
		// Scrollbar events do not reach action. mouseMove pushes the new top values, and its point
		// (0,0) lies outside the area, so the marker falls back to the preview size.
		if (evt.target instanceof Scrollbar) {
		    repaint();
		    mouseMove(evt, 0,0);
		    return true;
		}
	    return super.handleEvent(evt);
	}

    // ------------------------------------------------------------------------------
    void MakeHTML () {

	// Only index 1 (Applet Tags Only) drops the page wrapper.
	boolean fullHtml = true;
	if (HTMLfull.getSelectedIndex()==1) {
	    fullHtml = false;
	} else {
	    fullHtml = true;
	}
	
	String StringHTML = "";
	if (fullHtml) {
	    // The page background uses background slot 1, which is the same color as the BackColor
	    // param.
	    StringHTML = "<html><head><title>SilkBanner</title></head>\n";
	    if (optImage.getState()) {
		// The page body names the BackImage applet parameter kept in BackHTML as its background,
		// as the BackImage param below does.
		StringHTML += "<body bgcolor=" + MakehtmlColor(calc.tempr[1],calc.tempg[1],calc.tempb[1]) + " background=\"" + BackHTML + "\">\n<br><br><br>\n";
	    } else {
		StringHTML += "<body bgcolor=" + MakehtmlColor(calc.tempr[1],calc.tempg[1],calc.tempb[1]) + ">\n<br><br><br>\n";
	    }
	}
	// The applet tag takes the preview's current pixel size as its width and height.
	StringHTML += "<center>\n<applet code=afSilkBanner.class name=afSilkBanner width="+template.size().width+" height="+template.size().height+" >\n";

	// goto
	StringHTML += "<param name=Goto value=\"" + MakehtmlText(TXgo.getText().trim()) +"\">\n";

	// title
	StringHTML +="<param name=Title value=\"" + MakehtmlText(template.m_Title) +"\">\n";
	// Font names, sizes and tops are copied from the preview's fields as they are, without
	// escaping.
	StringHTML +="<param name=TitleFont value=\"" + template.m_TitleFont +"\">\n";
	StringHTML +="<param name=TitleColor value=\"" +  MakehtmlColor(calc.tempr[2],calc.tempg[2],calc.tempb[2]) +"\">\n";
	StringHTML +="<param name=TitleGlow value=\"" + optGlow.getState() +"\">\n";
	StringHTML +="<param name=TitleSize value=\"" + template.titsz +"\">\n";
	StringHTML +="<param name=TitleTop value=\"" + template.tittop +"\">\n";

	// subtitle
	StringHTML +="<param name=SubTitle value=\"" + MakehtmlText(template.m_SubTitle) +"\">\n";
	StringHTML +="<param name=SubTitleColor value=\"" + MakehtmlColor(calc.tempr[3],calc.tempg[3],calc.tempb[3]) +"\">\n";
	StringHTML +="<param name=SubTitleFont value=\"" + template.m_SubTitleFont +"\">\n";
	StringHTML +="<param name=SubTitleSize value=\"" + template.stitsz +"\">\n";
	StringHTML +="<param name=SubTitleTop value=\"" + template.stittop+"\">\n";

	// message
	StringHTML +="<param name=Message value=\"" + MakehtmlText(template.m_message) +"\">\n";
	StringHTML +="<param name=MessageColor value=\"" + MakehtmlColor(calc.tempr[4],calc.tempg[4],calc.tempb[4]) +"\">\n";
	StringHTML +="<param name=MessageFont value=\"" + template.m_MessageFont +"\">\n";
	StringHTML +="<param name=MessageSize value=\"" + template.msssz +"\">\n";
	StringHTML +="<param name=MessageTop value=\"" + template.msstop +"\">\n";

	// general options
	StringHTML +="<param name=BackColor value=\"" +  MakehtmlColor(calc.tempr[1],calc.tempg[1],calc.tempb[1]) +"\">\n";
	if (optImage.getState()) {
	    StringHTML +="<param name=BackImage value=\"" +  BackHTML +"\">\n";
	    StringHTML +="<param name=BackImageCenter value=\"" +  optCenterImage.getState() +"\">\n";
	}
	StringHTML +="<param name=MessageScroll value=\"" +  optScroll.getState() +"\">\n";
	StringHTML +="<param name=WhiteMask value=\"" +  optMask.getState() +"\">\n";
	StringHTML +="<param name=Frame value=\"_self\">\n";
	// OutofScreen is read from the preview field rather than from the checkbox.
	StringHTML +="<param name=OutofScreen value=\"" +  template.m_outofscreen +"\">\n";

	// registration id 
	if (TXreg.getText().trim().startsWith("B1-")) {
	    // RegistrationID is written only when the trimmed serial text starts with the required
	    // prefix.
	    StringHTML +="<param name=RegistrationID value=\"" + TXreg.getText().trim() +"\">\n";
	}

	// end html
	StringHTML +="</applet>\n";
	StringHTML +="</center>\n";
	
	// The closing tags match the opening wrapper written only for a full page.
	if (fullHtml) {
	    StringHTML +="</body>\n";
	    StringHTML +="</html>\n";
	}

	showStatus("Making html Code for Banner");
	// Each run replaces the text area's contents completely.
	HTMLCODE.setText(StringHTML);


	
    }

    public boolean mouseMove(Event evt, int x, int y) {

	// Every mouse move resends the three scrollbar values, which keeps the preview in sync even
	// without an action event.
	template.TitleTop(titTP.getValue());
	template.SubTitleTop(subTP.getValue());
	template.MessageTop(mesTP.getValue());

	// Any move outside the design area makes the next paint reset the marker to the preview's
	// size.
	realx=x;
	realy=y;
	repaint();
	return true;
    }


}
