/*
 * Drives the banner designer through its own AWT widgets and event handlers. Each test then checks
 * what reaches the live preview banner, what Make Html writes and what the host records. JUnit
 * builds a fresh Host and designer for every test, so state set in one test never carries into
 * another. The helpers below change a widget first and then post the event that such a change
 * fires.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Scrollbar;
import org.junit.Test;

/** The designer, driven through the controls and handlers that it wires, as a user and the host do. */
public class BannerFactoryTest {

    /**
     * The BackImage param names concrete.gif in the project root, which Host serves as document
     * base; the image tests rely on its 32-pixel width.
     */
    final Host host = new Host("BackImage", "concrete.gif");
    final BannerFactory designer = host.load(new BannerFactory());
    final BannerF2 preview = designer.template;

    /**
     * Posts an ACTION_EVENT at 0,0 carrying arg; a widget that leaves it unhandled passes it up,
     * so the designer's handler receives it.
     */
    static void act(Component c, Object arg) {
        Host.post(c, Event.ACTION_EVENT, 0, 0, arg);
    }

    /**
     * The checkbox is set before posting, so a handler that reads getState and one that reads the
     * event arg see the same value.
     */
    static void tick(Checkbox c, boolean state) {
        c.setState(state);
        act(c, state);
    }

    static void pick(Choice c, String item) {
        c.select(item);
        act(c, item);
    }

    /**
     * Scrollbars report through SCROLL_ABSOLUTE rather than ACTION_EVENT; the value is set on the
     * bar and also sent as the arg.
     */
    static void scroll(Scrollbar s, int value) {
        s.setValue(value);
        Host.post(s, Event.SCROLL_ABSOLUTE, 0, 0, value);
    }

    String makeHtml() {
        act(designer.HTMLBUTT, "Make Html");
        return designer.HTMLCODE.getText();
    }

    @Test
    public void textsReachThePreview() {
        designer.TXtitle.setText("Sale");
        // The title takes effect on its own field's action, while subtitle and message need their
        // Set buttons; the message is stored with text after a trailing space, which startsWith
        // allows.
        act(designer.TXtitle, "Sale");
        designer.TXsubtit.setText("Today only");
        act(designer.subCH, "Set SubTitle");
        designer.TXmess.setText("Everything must go");
        act(designer.mesCH, "Set Message");
        assertEquals("Sale", preview.m_Title);
        assertEquals("Today only", preview.m_SubTitle);
        assertTrue(preview.m_message.startsWith("Everything must go "));
    }

    @Test
    public void fontFacesReachThePreview() {
        pick(designer.titFonts, "Serif");
        pick(designer.subFonts, "Monospaced");
        pick(designer.messFonts, "SansSerif");
        assertEquals("Serif", preview.titleFont.getName());
        assertEquals("Monospaced", preview.subTitleFont.getName());
        assertEquals("SansSerif", preview.messageFont.getName());
    }

    @Test
    public void theSizeShownIsTheSizeDrawnAndWritten() {
        // One picked size must show up in three places: the Choice, the preview's Font and the
        // Size param of the page.
        pick(designer.titFSZ, "36");
        pick(designer.subFSZ, "18");
        pick(designer.mesFSZ, "20");
        assertEquals(36, preview.titleFont.getSize());
        assertEquals(18, preview.subTitleFont.getSize());
        assertEquals(20, preview.messageFont.getSize());
        String html = makeHtml();
        assertTrue(html.contains("<param name=TitleSize value=\"36\">"));
        assertTrue(html.contains("<param name=SubTitleSize value=\"18\">"));
        assertTrue(html.contains("<param name=MessageSize value=\"20\">"));
    }

    @Test
    public void scrollbarsSetTheTops() {
        scroll(designer.titTP, 12);
        scroll(designer.subTP, 44);
        scroll(designer.mesTP, 66);
        assertEquals(12, preview.tittop);
        assertEquals(44, preview.stittop);
        assertEquals(66, preview.msstop);
    }

    @Test
    public void effectsReachThePreview() throws Exception {
        // MessageScroll and m_TitleGlow are private in the preview, hence the reads through
        // Host.field.
        tick(designer.optScroll, false);
        tick(designer.optOut, false);
        tick(designer.optGlow, false);
        tick(designer.optMask, true);
        assertEquals(false, Host.field(preview, "MessageScroll"));
        assertFalse(preview.m_outofscreen);
        assertEquals(false, Host.field(preview, "m_TitleGlow"));
        assertTrue(preview.WhiteMaskd);
    }

    @Test
    public void backImageTilesOrCentresInThePreview() {
        // The centring box starts disabled and only ticking optImage enables it; the preview then
        // shares the designer's image object.
        assertFalse(designer.optCenterImage.isEnabled());
        tick(designer.optImage, true);
        assertSame(designer.m_BackImage, preview.photo);
        assertEquals(32, preview.photo.getWidth(null));
        assertTrue(designer.optCenterImage.isEnabled());
        tick(designer.optCenterImage, true);
        assertTrue(preview.BackImageCenter);
    }

    @Test
    public void colourPickerSetsThePreviewAndMakeHtml() throws Exception {
        // Picking a colour takes two clicks on the picker, one for which text to colour and one
        // for a swatch, and nothing reaches the preview until Set Color.
        Host.post(designer.calc, Event.MOUSE_DOWN, 10, 75, null);  // the Message target
        Host.post(designer.calc, Event.MOUSE_DOWN, 120, 75, null); // the swatch 80,0,80
        act(designer.calc.Setcolor, "Set Color");
        assertEquals(new Color(80, 0, 80), Host.field(preview, "m_MessageColor"));
        // 80,0,80 is written as two hex digits per channel, 0x50 0x00 0x50, giving 500050.
        assertTrue(makeHtml().contains("<param name=MessageColor value=\"500050\">"));

        // Only a swatch is clicked this time; the Message target chosen earlier still holds, so
        // white goes to the message colour.
        Host.post(designer.calc, Event.MOUSE_DOWN, 100, 15, null); // the white swatch
        act(designer.calc.Setcolor, "Set Color");
        assertEquals(Color.white, Host.field(preview, "m_MessageColor"));
        assertTrue(makeHtml().contains("<param name=MessageColor value=\"ffffff\">"));
    }

    @Test
    public void clickOrDragInsideTheDesignAreaResizesTheBanner() {
        // The design area's corner sits at 180,130 in the designer, so a press at 380,180 sets the
        // banner to 200 by 50, and a drag resizes it the same way.
        Host.post(designer, Event.MOUSE_DOWN, 160 + 20 + 200, 110 + 20 + 50, null);
        assertEquals(new Dimension(200, 50), preview.size());
        Host.post(designer, Event.MOUSE_DRAG, 160 + 20 + 250, 110 + 20 + 100, null);
        assertEquals(new Dimension(250, 100), preview.size());
        // Neither a press outside the area nor a drag to 100,100, which lies above and left of its
        // corner, changes the size.
        Host.post(designer, Event.MOUSE_DOWN, 650, 400, null); // outside the design area
        Host.post(designer, Event.MOUSE_DRAG, 100, 100, null);
        assertEquals(new Dimension(250, 100), preview.size());
        assertTrue(makeHtml().contains("width=250 height=100"));
    }

    @Test
    public void makeHtmlWritesAFullPageOrTheAppletTags() {
        // With nothing changed the page uses the defaults: a 300 by 80 applet whose title Title is
        // in Dialog, blue and glowing.
        String page = makeHtml();
        assertTrue(page.startsWith("<html><head><title>SilkBanner</title></head>\n<body bgcolor=c0c0c0>"));
        assertTrue(page.contains("<applet code=afSilkBanner.class name=afSilkBanner width=300 height=80 >"));
        assertTrue(page.contains("<param name=Title value=\"Title\">\n<param name=TitleFont value=\"Dialog\">\n"
                + "<param name=TitleColor value=\"0000ff\">\n<param name=TitleGlow value=\"true\">"));
        assertTrue(page.endsWith("</center>\n</body>\n</html>\n"));
        assertTrue(host.status.contains("Making html Code for Banner"));

        pick(designer.HTMLfull, "Applet Tags Only");
        String tags = makeHtml();
        assertTrue(tags.startsWith("<center>\n<applet code=afSilkBanner.class"));
        assertTrue(tags.endsWith("</applet>\n</center>\n"));

        // A second host with tile.gif shows the image name comes from the designer's own BackImage
        // param and, once used, appears in both the body background and the applet param.
        BannerFactory tiled = new Host("BackImage", "tile.gif").load(new BannerFactory());
        tick(tiled.optImage, true);
        act(tiled.HTMLBUTT, "Make Html");
        String tiledPage = tiled.HTMLCODE.getText();
        assertTrue(tiledPage.contains("<body bgcolor=c0c0c0 background=\"tile.gif\">"));
        assertTrue(tiledPage.contains("<param name=BackImage value=\"tile.gif\">"));
    }

    @Test
    public void registrationIdIsWrittenOnlyForASerialStartingB1() {
        assertFalse(makeHtml().contains("RegistrationID"));
        // Spaces around the serial are trimmed before it is written; an empty field writes no
        // RegistrationID param.
        designer.TXreg.setText(" B1-000 ");
        assertTrue(makeHtml().contains("<param name=RegistrationID value=\"B1-000\">"));
    }

    @Test
    public void mouseOverThePreviewShowsTheLinkInTheStatusLine() {
        designer.TXgo.setText("http://shop.example/sale");
        act(designer.TXgo, "http://shop.example/sale");
        // The link shows as the last status message once the mouse moves over the preview.
        Host.post(preview, Event.MOUSE_MOVE, 50, 40, null);
        assertEquals("http://shop.example/sale", host.status.get(host.status.size() - 1));
    }

    @Test
    public void coloursArePaddedToSixHexDigitsAndParsedWithOrWithoutHash() {
        // Each channel is padded to two hex digits, so green 16 gives 10 and zero red and blue
        // give 00.
        assertEquals("001000", designer.MakehtmlColor(0, 16, 0));
        assertEquals(Color.red, preview.MaketheColor("#ff0000"));
        assertEquals(Color.red, preview.MaketheColor("ff0000"));
        assertEquals(new Color(3), preview.MaketheColor("red"));
    }
}
