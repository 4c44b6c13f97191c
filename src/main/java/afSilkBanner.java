/*
 * Draws an applet banner: a background colour with an optional tiled or centred image, a centred
 * title and subtitle with drop shadows, and a message line that either scrolls right to left or
 * stays centred. init reads every page parameter once, loads the image and fonts, and checks a
 * registration key through ftxx, which decides where a click leads. start launches a thread whose
 * run loop calls repaint and steps glowStep about every 50 ms. update paints into an off-screen
 * buffer, and paint calls GoScroll, so each paint also moves the message two pixels left.
 */
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class afSilkBanner extends java.applet.Applet implements Runnable

{

     /**
      * Baseline y positions of the title, subtitle and message, which the TitleTop, SubTitleTop
      * and MessageTop parameters can replace.
      */
     private int tittop = 40;
     private int stittop = 60;
     private int msstop = 75;

     private final String PARAM_BackGround = "BackImage";

     private String m_Usercode ="12345";

     private String STmy_page;

     private int App_number = 1;

     boolean MainGold, WhiteMaskd, MainSilver;

     boolean ON_THE_WEB = true;
     private String WhICHAppID;
     private String proto_my_page;

     private final String PARAM_Usercode = "Usercode";

     /**
      * Picks the title colour in paint: 1 brighter, 2 darker, 3 normal.
      */
     int glowStep = 1;

     private Color m_BackColor = new Color(192, 192, 192);
     private Color m_TitleColor = new Color(0, 0, 255);
     private Color m_SubTitleColor = new Color(255, 0, 0);

     private Color m_MessageColor = new Color(255, 255, 255);
     private String m_Frame = "_self";
     private boolean OKTOUSE;
     private boolean MessageScroll = true;
     private boolean m_TitleGlow = true;
     private boolean m_outofscreen=true;

     Image    photo;

     /**
      * X positions of two copies of the message that run Messagel pixels apart, so one follows the
      * other without a gap.
      */
     int cnt, cnt2;

     boolean     first;

     FontMetrics     messageMetrics;

     Font     messageFont;

     FontMetrics     subTitleMetrics;

     Font     subTitleFont;

     Font     titleFont;

     FontMetrics     titleMetrics;

     int stitsz = 20;

     int titsz = 40;

     int msssz = 15;

     /**
      * Pixel width of the message plus 5, which is both the wrap distance of the scroll and the
      * width used to centre a still message.
      */
     int Messagel;     


     Thread m_Animator;

     int Fontsz = 40;
     int yposi = 40;
     int timer;

     int hei;
     int wid;
     int offset ;

     int blue = 150;
     int xx;

     private String m_Goto= "http://vendor.example/";


     private String m_SubTitle= "Silk Banner SubTitle";
     private String m_Title= "Title";
     private String m_message= "This is the Silk Banner default message, please change the Title, SubTitle and Message to suite..";

     private final String PARAM_Goto = "Goto";
     private final String PARAM_SubTitle = "SubTitle";
     private final String PARAM_Title = "Title";

     private final String PARAM_message = "Message";

     boolean     BackImageCenter;

     Color shadowColor ; 

     int shadowOffset;

     /**
      * Draws the subtitle and the message and moves the scroll on by two pixels. With WhiteMaskd,
      * the message shadow is white and shifted to (-1,-1) instead of gray at (+1,+1). It relies on
      * paint having set wid and shadowOffset first.
      */
     public void GoScroll(Graphics g)
     {

     int wmk = 0;
     Color backColmess = Color.gray ;


     if (WhiteMaskd){
      wmk = -2;
      backColmess = Color.white;
     }



     int xstart; 
          g.setFont(subTitleFont);
 xstart =  (wid-subTitleMetrics.stringWidth(m_SubTitle))/2;

          if (!WhiteMaskd) {
               g.setColor( m_SubTitleColor.darker());
               g.drawString(m_SubTitle,xstart+offset-shadowOffset ,stittop+1-shadowOffset);
          } else {
               g.setColor( Color.white);
               g.drawString(m_SubTitle,xstart+offset-2+shadowOffset ,stittop-1+shadowOffset);
          }

          g.setColor( m_SubTitleColor );
          g.drawString(m_SubTitle,xstart+offset-1 ,stittop);

          // Both copies wrap once they have moved a full Messagel off the left edge. With Messagel
          // 300, cnt starts at 0 and cnt2 at 300; after 150 paints cnt reaches -300 and jumps to
          // 300 while cnt2 reaches 0, so the two copies swap places seamlessly.
          cnt = cnt - 2;

          if (cnt <= -Messagel){
               cnt = Messagel;

          }

          cnt2 = cnt2 -2; 


          if (cnt2 <= -Messagel){
               cnt2 = Messagel;

          }

          g.setFont(messageFont);

          if (MessageScroll) {

               g.setColor( backColmess);

               g.drawString(m_message,cnt2+1+wmk,msstop+1+wmk);
               g.drawString(m_message,cnt+1+wmk,msstop+1+wmk);

               g.setColor( m_MessageColor);
               g.drawString(m_message,cnt2,msstop);
               g.drawString(m_message,cnt,msstop);
          }
          else
          {
               // Centres the still message; the 5 pixels of padding in Messagel shift it 2 pixels
               // left.
               int mid =  (wid-Messagel )/2;

               g.setColor( backColmess);
               g.drawString(m_message,mid+1,msstop+1);

               g.setColor( m_MessageColor);
             g.drawString(m_message,mid,msstop);
          }


     }



     /**
      * Ends the animation thread and clears the reference so a later start creates a new one.
      */
     public void stop()
     {
          if (m_Animator != null) {
               m_Animator.stop();
               m_Animator = null;
          }

     }



     // Validates the RegistrationID parameter as a licence key.
     boolean ftxx() {

          int fxtx = 2711;
          String hexstart = "f-";
          String hexfin = "1B";


 String xzxzv = "", param;

   // Without a RegistrationID parameter the banner counts as unregistered.
   param = getParameter("RegistrationID");  

     if ( param == null) { 

          return false;

     }

if (param != null) {
     xzxzv =  param;
} 
xzxzv = xzxzv.trim();

 String hexa4 ="";
 int lengthh = xzxzv.length();
   
String bitof = "";
 int iii = lengthh;


        // Keys of 9 characters or fewer are rejected before any substring is taken.
        if (lengthh <= 9){
          return false;
        }    

// Reverse the code one character at a time
try{
   // Builds the reversed key. For "abc", ii 0..3 takes "c", "b", "a" and then "" once iii is held
   // at 0, giving "cba".
   for (int ii=0; ii <= lengthh ; ii++){
          --iii;
          if(iii <= 0) iii = 0;
          bitof = xzxzv.substring(iii,(lengthh - ii));
          hexa4 = hexa4 + bitof;
   }
 } catch (Exception e) {
return false;
}
   String hexa5 = hexa4;

   int hexa7 = hexa5.length();


   // In the reversed key, the first two characters must equal hexstart and the last two hexfin.
   // The middle part excludes the first two and last three characters.
   String Licen = hexa5.substring(0,2);
   String ProdnVers = hexa5.substring(hexa7-2,hexa7);
   String rawNum = hexa5.substring(2, hexa7-3);

   // Only the first dash is removed when the digits are joined; any other non-digit makes parseInt
   // fail, and the key is rejected.
   int moveto = rawNum.indexOf("-");


   if (moveto < 0){
       return false;
   }


   String bitup = rawNum.substring(0,moveto);
   String bitdn = rawNum.substring(moveto+1,rawNum.length());
   String Num = bitup+bitdn;          
   String Rawcode = "Code:"+xzxzv+ " The Reverse:"+hexa4 +" licence:"+Licen+"  Version"+ProdnVers+"\n";
          Rawcode = Rawcode + rawNum+"  "+Num ;
   int original = 1;
        try{
         original = Integer.parseInt(Num);  
        } catch (Exception e) {
         Num = "0"; 
         return false;
        }

    int Result =0;
         // The joined number must be an exact multiple of fxtx, and the prefix and suffix checks
         // below must also pass; otherwise the result is false.
         Result = original % fxtx;
    boolean rtclassconvert = false;
    rtclassconvert = hexfin.equals(ProdnVers);
    boolean KeepCool = true;
    KeepCool = hexstart.equals(Licen);
    String fallornerd = "not Registered";

   if (Result == 0) {
      if ( rtclassconvert ){
           if ( KeepCool ){
              fallornerd = "Licenced";

          return true;
          }
         } 
      }
      else   {

          return false;
      }

   return false;

       }

     /**
      * Redraws the whole banner on each call: background, image, the title with its shadow and
      * glow colour, and then GoScroll.
      */
     public void paint(Graphics g) {

          g.setColor(m_BackColor);
          wid = size().width;
          hei = size().height;
          
         g.fillRect(0,0,wid+1,hei+1 );

       int widAp = size().width;
       int heiAp = size().height;



          // Inside this block, the local wid and hei hold the image size, not the applet size. The
          // image has already been fully loaded by the MediaTracker in init.
          if (photo != null) {

                 int wid = photo.getWidth(this);
          int hei = photo.getHeight(this);
          int x, y, i; 
          // Tiles one column and row beyond the count needed. For a 600 px applet and a 100 px
          // image, widMultip is 7 and i runs 0..7, so 8 tiles cover 0..800.
          int widMultip = (widAp / wid) + 1;
          int heiMultip = (heiAp / hei) + 1;

        if (BackImageCenter == false) {


          for (x = 0; x <=heiMultip; x++) {
               for (i = 0; i <= widMultip ; i++) { 
               g.drawImage(photo,i * wid,x * hei,this );} }

        }
        else {

                      g.drawImage(photo, ( (widAp/2) - (wid/2) ),( ( (heiAp/2) - (hei/2)) ), this);

        }

          }

int xstart;

          g.setFont(titleFont);



 // Centres the title across the applet. A 200 px title in a 600 px applet starts at x = 200.
 xstart =  (wid-titleMetrics.stringWidth(m_Title))/2;


          // The shadowOffset set here is also used for the subtitle shadow in GoScroll.
          if (! m_outofscreen) {
            shadowOffset = 2;
          }
          else {
            shadowOffset = 0;
          }

          // With shadowOffset 0, the dark shadow sits 1 px right of and below the title drawn at
          // tittop+2, and the white mask shadow sits 1 px up and left. With shadowOffset 2, the
          // two shadows swap sides.
          if (!WhiteMaskd) {
          g.setColor( m_TitleColor.darker());
          g.drawString(m_Title,xstart + 1 - shadowOffset,tittop + 3 - shadowOffset);
          } else {
          g.setColor( Color.white);
          g.drawString(m_Title,xstart - 1 + shadowOffset, tittop + 1 + shadowOffset);
          }
               

          // With TitleGlow on, run cycles glowStep through 2 and 3, so the title alternates
          // between darker and normal colour. The value 1 is seen only before the first increment.
          if (m_TitleGlow){
               if ( glowStep == 2){
               g.setColor( m_TitleColor.darker());
               }
               else if (glowStep == 1) {
               g.setColor( m_TitleColor.brighter());
               }
               else if (glowStep == 3) {
               g.setColor( m_TitleColor);
               }
          }
          else if (!m_TitleGlow) {
          g.setColor( m_TitleColor);
          }
          g.drawString(m_Title,xstart, tittop + 2 );


          GoScroll(g);
     }





     public void destroy()
     {
          disposeOffScreen();
     }








     public void disposeOffScreen()
     {
          if (offScreenGraphics != null) offScreenGraphics.dispose();
     }

     private Image offScreenImage;
     private Dimension offScreenSize;
     private Graphics offScreenGraphics;


     /**
      * Replaces the default update, which clears the applet before painting. Drawing each frame
      * off screen and then copying it avoids flicker. The buffer is rebuilt only when it is
      * missing or the applet size has changed.
      */
     public final synchronized void update( Graphics g )
     {
          Dimension d = size();

          if((offScreenImage == null) ||
             (d.width != offScreenSize.width) ||
             (d.height != offScreenSize.height))
          {
               disposeOffScreen();
               offScreenImage     = createImage(d.width, d.height);
               offScreenSize      = d;
               offScreenGraphics = offScreenImage.getGraphics();
          }

          paint(offScreenGraphics);

          g.drawImage(offScreenImage, 0, 0, null);
     }




     public void start()
     {
          // With neither scrolling nor glow, no thread is started, and the banner changes only
          // when the system repaints it.
          if (!MessageScroll && !m_TitleGlow ) return;

          if (m_Animator == null)
          {
               m_Animator = new Thread(this);
               m_Animator.start();
          }
     }






     /**
      * Opens m_Goto in frame m_Frame, resolved against the page URL so relative paths work.
      * Without a valid registration, the target is replaced by a fixed product page. A malformed
      * URL shows a status message and returns false.
      */
     public boolean buttonclick()
     {


if (!OKTOUSE ) {

  m_Goto = "http://vendor.example/Products/BannerFactory";

}



          AppletContext ac;
          URL gotoURL;
          ac = getAppletContext();

          try
          {

 gotoURL = new URL(getDocumentBase(),m_Goto);

               showStatus("Opening page:"+m_Goto );

               ac.showDocument(gotoURL,m_Frame);
               return true;
          }
          catch(MalformedURLException e)
          {
               showStatus("This page has not been referenced correctly");
          }
          catch(IOException i)
          {
          }
          return false;
     }


     /**
      * Every mouse press follows the link, and the event is always reported as handled.
      */
     public boolean mouseDown(java.awt.Event evt, int x, int y)
     {
          buttonclick();

          return true;
     }


     /**
      * Each tick requests a repaint, advances glowStep and sleeps 50 ms. If the sleep is
      * interrupted, stop is called and the outer loop re-enters the inner one.
      */
     public void run()
     {
          for (;;)
          {
               try
               {
                    while(true)
                    {
                         repaint();
                         glowStep++;
                        // Keeps glowStep in 2..3 once the cycle starts. Together with the 50 ms
                        // sleep this gives about 20 frames a second.
                        if (glowStep == 4 ) glowStep = 2;

                          Thread.sleep(50);



                    }
               }
               catch (InterruptedException e)
               {
                    stop();
               } 
          }
     } 


public void init()



{
   // Blocks until the background image has loaded, so paint can read its real width and height.
   MediaTracker mt = new MediaTracker(this); 
          String Backgroundgraph = getParameter(PARAM_BackGround);
          if(Backgroundgraph != null)
          {  URL docBase = getDocumentBase();
               photo = getImage(docBase,Backgroundgraph);
          if (photo != null) {
               mt.addImage(photo, 0);

          try {
               mt.waitForID(0);
          }
          catch (InterruptedException e) {}
          }
          }

     // OKTOUSE stays false unless the registration key passes ftxx.
     if ( ftxx()) OKTOUSE = true;

     String param;
          // Integer layout and size parameters keep their defaults when absent and fall back to
          // fixed values when they cannot be parsed.
          param  = getParameter("TitleTop");

          if (param != null)
          {
               try{
               tittop=Integer.parseInt(param);
               } catch (Exception e) { tittop = 30; 

               }
          }

        
         param  = getParameter("SubTitleTop");

          if (param != null)
          {
               try{
               stittop=Integer.parseInt(param);
               } catch (Exception e) { stittop = 60; 

               }
          }

         param  = getParameter("MessageTop");

          if (param != null)
          {
               try{
               msstop=Integer.parseInt(param);
               } catch (Exception e) { msstop = 75; 

               }
          }




          // Boolean.valueOf gives true only for "true" in any letter case, so any other present
          // value turns the option off.
          param  = getParameter("BackImageCenter");
          if (param != null)
          {
               BackImageCenter=Boolean.valueOf(param).booleanValue();
          }
          param  = getParameter("MessageScroll");
          if (param != null)
          {
               MessageScroll=Boolean.valueOf(param).booleanValue();
          }

          param  = getParameter("WhiteMask");

                    if (param != null)  {
         WhiteMaskd = Boolean.valueOf(param).booleanValue();

                    }

          param  = getParameter("TitleGlow");
          if (param != null)
          {
               m_TitleGlow=Boolean.valueOf(param).booleanValue();
          }

          param  = getParameter("OutofScreen");
          if (param != null)
          {
               m_outofscreen=Boolean.valueOf(param).booleanValue();
          }

     if (! m_outofscreen){

          shadowColor =  new Color(255,255,255);
     } else {
          shadowColor =  new Color(100,100,100);

     }

     String m_MessageFont = "Helvetica";
          param = getParameter("MessageFont");
          if(param != null) m_MessageFont = param;

     String m_SubTitleFont = "Helvetica";
          param = getParameter("SubTitleFont");
          if(param != null) m_SubTitleFont = param;

     String m_TitleFont = "Helvetica";
          param = getParameter("TitleFont");
          if(param != null) m_TitleFont = param;

     // These locals hide the same-named fields. The fonts below are built from the locals, and the
     // fields keep their initial values.
     int titsz = 40;
     int stitsz = 20;
     int msssz = 15;

          param  = getParameter("TitleSize");
          if (param != null)
          {
               try{
               titsz=Integer.parseInt(param);
               } catch (Exception e) { titsz = 40; 

               }
          }
          param  = getParameter("SubTitleSize");
          if (param != null)
          {
               try{
               stitsz=Integer.parseInt(param);
               } catch (Exception e) { stitsz = 20; 

               }
          }
    param  = getParameter("MessageSize");
          if (param != null)
          {
               try{
               msssz=Integer.parseInt(param);
               } catch (Exception e) { msssz = 15; 

               }
          }

          messageFont = new Font(m_MessageFont, Font.BOLD, msssz);
          messageMetrics = getFontMetrics(messageFont);

          titleFont = new Font(m_TitleFont, Font.BOLD, titsz);
          titleMetrics = getFontMetrics(titleFont);

          subTitleFont = new Font(m_SubTitleFont, Font.BOLD, stitsz);
          subTitleMetrics = getFontMetrics(subTitleFont);

     // Colour parameters are hexadecimal RGB values, with or without a leading '#'; see
     // MaketheColor.
     if ((param = getParameter("BackColor")) != null)
               m_BackColor =  MaketheColor(param);
   
          if ((param = getParameter("TitleColor")) != null)
               m_TitleColor = MaketheColor(param);
          if ((param = getParameter("SubTitleColor")) != null)
               m_SubTitleColor =  MaketheColor(param);
              if ((param = getParameter("MessageColor")) != null)
               m_MessageColor =  MaketheColor(param);


          param = getParameter("Frame");
          if(param != null) m_Frame = param;
          param = getParameter(PARAM_Goto);
          if(param != null) m_Goto = param;        
     param = getParameter(PARAM_SubTitle);
          if(param != null) m_SubTitle = param;
      param = getParameter(PARAM_Title);
          if(param != null) m_Title = param;
     param = getParameter(PARAM_message);
          // The trailing space separates the repeated copies of the message.
          if(param != null) m_message = param + " ";


     setBackground(Color.black);

resize(600,600);

 shadowColor =  new Color(100,100,100);

         // A message narrower than the applet is repeated six times. With a 100 px message in a
         // 468 px applet, Messagel goes from 105 to about 605, which is wide enough to scroll.
         Messagel = messageMetrics.stringWidth(m_message) + 5;

            // Repeat a short message so it fills the banner while scrolling
            if (Messagel < size().width) {


    m_message = m_message + m_message + m_message + m_message + m_message + m_message;

         Messagel = messageMetrics.stringWidth(m_message) + 5;


            }

          // Starts the second copy exactly one message length to the right of the first, which
          // starts at 0.
          cnt2 =  Messagel;


          repaint();

     }

     /**
      * "#FF8000" becomes 0xFF8000, giving RGB 255,128,0. Text that does not parse as hex,
      * including anything beyond int range, gives Color(3), which is RGB 0,0,3.
      */
     Color MaketheColor(String parameterValue) {
          Color colorResult;   

          if (parameterValue.startsWith("#"))
               parameterValue = parameterValue.substring(1);
          try {

                 int intValue = Integer.parseInt(parameterValue, 16);
          colorResult = new Color(intValue);

          } catch (NumberFormatException e) { colorResult = new Color(3);

          }

          return colorResult;
     }   


     /**
      * Shows in the status bar the same target that a click would open.
      */
     public boolean mouseMove(java.awt.Event evt, int x, int y)
     {


     if (OKTOUSE) {

        showStatus(m_Goto);
     } else {

        showStatus("http://vendor.example/Products/BannerFactory");
     }

          return true;
     }






}
