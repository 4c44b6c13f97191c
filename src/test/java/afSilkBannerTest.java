/*
 * Loads the banner as a browser would, from applet params that Host supplies. It checks the fields
 * init derives from them and the fallbacks for values that fail to parse. It also checks where a
 * mouse move and a click send the user when no key is accepted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import org.junit.Test;

/** The banner that Make Html's page runs, loaded from its params as the host does. */
public class afSilkBannerTest {

    static final String VENDOR = "http://vendor.example/Products/BannerFactory";

    @Test
    public void initDrawsTheBannerFromItsParams() throws Exception {
        // Colours are given with and without a leading hash and each is read as six hex digits, so
        // 102030 gives red 0x10, green 0x20 and blue 0x30.
        afSilkBanner b = new Host("Title", "Sale", "SubTitle", "Today only", "Message", "Hi",
                "TitleFont", "Serif", "SubTitleFont", "Monospaced", "MessageFont", "SansSerif",
                "TitleSize", "30", "SubTitleSize", "18", "MessageSize", "12",
                "TitleColor", "#00ff00", "SubTitleColor", "ffff00", "MessageColor", "000080", "BackColor", "102030",
                "TitleTop", "25", "SubTitleTop", "45", "MessageTop", "70",
                "TitleGlow", "false", "MessageScroll", "false", "WhiteMask", "true", "OutofScreen", "false",
                "BackImage", "concrete.gif", "BackImageCenter", "true").load(new afSilkBanner());
        assertEquals("Sale", Host.field(b, "m_Title"));
        assertEquals("Today only", Host.field(b, "m_SubTitle"));
        // The message is repeated with a space after each copy, so Hi appears at least three
        // times.
        assertTrue(((String) Host.field(b, "m_message")).startsWith("Hi Hi Hi "));
        // Every face is built bold at the size its param gives.
        assertEquals(new Font("Serif", Font.BOLD, 30), b.titleFont);
        assertEquals(new Font("Monospaced", Font.BOLD, 18), b.subTitleFont);
        assertEquals(new Font("SansSerif", Font.BOLD, 12), b.messageFont);
        assertEquals(Color.green, Host.field(b, "m_TitleColor"));
        assertEquals(Color.yellow, Host.field(b, "m_SubTitleColor"));
        assertEquals(new Color(0, 0, 128), Host.field(b, "m_MessageColor"));
        assertEquals(new Color(0x10, 0x20, 0x30), Host.field(b, "m_BackColor"));
        assertEquals(25, Host.field(b, "tittop"));
        assertEquals(45, Host.field(b, "stittop"));
        assertEquals(70, Host.field(b, "msstop"));
        assertEquals(false, Host.field(b, "m_TitleGlow"));
        assertEquals(false, Host.field(b, "MessageScroll"));
        assertEquals(false, Host.field(b, "m_outofscreen"));
        assertTrue(b.WhiteMaskd);
        assertTrue(b.BackImageCenter);
        assertEquals(32, b.photo.getWidth(null));
    }

    @Test
    public void withoutAValidKeyClickAndStatusGoToTheVendorPage() {
        // One host has no RegistrationID and the other has B1-0000-0000; both must send status and
        // clicks to the vendor page rather than to Goto.
        for (Host host : new Host[] {new Host("Goto", "http://shop.example/"),
                new Host("Goto", "http://shop.example/", "RegistrationID", "B1-0000-0000")}) {
            afSilkBanner b = host.load(new afSilkBanner());
            Host.post(b, Event.MOUSE_MOVE, 5, 5, null);
            // The first status message comes from the move at 5,5, and the first shown document
            // from the press there.
            assertEquals(VENDOR, host.status.get(0));
            Host.post(b, Event.MOUSE_DOWN, 5, 5, null);
            assertEquals(VENDOR, host.shown.get(0).toString());
        }
    }

    @Test
    public void numbersThatDoNotParseFallBackAndNonHexColoursGiveColor3() throws Exception {
        // TitleTop top and TitleSize big fail to parse and fall back to 30 and 40, while blue is
        // not hex and gives Color(3).
        afSilkBanner b = new Host("TitleTop", "top", "TitleSize", "big", "TitleColor", "blue").load(new afSilkBanner());
        assertEquals(30, Host.field(b, "tittop"));
        assertEquals(40, b.titleFont.getSize());
        assertEquals(new Color(3), Host.field(b, "m_TitleColor"));
    }
}
