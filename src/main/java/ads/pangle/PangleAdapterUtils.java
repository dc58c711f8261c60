/*
 * Maps mediation platform ids to the short network names passed to Pangle when a bid is lost, and
 * keeps a fixed list of lower-case Pangle load error messages. Both bid notifiers call
 * platformName when they report a loss with a known winner. The list is filled once, when the
 * class initializes.
 */
package ads.pangle;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.util.ArrayList;

import java.util.Collections;

public final class PangleAdapterUtils {
    /**
     * A few ids override the name from OptAdPlatform, though the lookup still runs first. For
     * example, 4 gives "admob", and both 9 and 20 give "applovin". Any other id, such as 3,
     * returns whatever OptAdPlatform.getPlatFormName returns for it.
     */
    public static String platformName(int platformId) {
        String name = OptAdPlatform.getPlatFormName(platformId);
        if (platformId == 4) {
            return "admob";
        } else if (platformId == 7) {
            return "is";
        } else if (platformId == 9 || platformId == 20) {
            return "applovin";
        } else if (platformId == 11) {
            return "fan";
        } else if (platformId == 15) {
            return "tapjoy";
        }
        return name;
    }

    // Known Pangle load error messages, in lower case
    public static final ArrayList<String> errorMessages = new ArrayList<>();

    static {
        new ArrayList<>();

        // Entries are added in groups of four, and their list order follows the order of these
        // calls. With the two single adds below, the list holds 26 strings. Because it is an
        // ArrayList, any duplicate entry would be kept.
        Collections.addAll(errorMessages,
                "the fill rate for this placement was restricted temporarily due to the low cpr",
                "the bid price was lower than the floor price",
                "unable to resolve host",
                "timeout");

        Collections.addAll(errorMessages,
                "the country/region is currently not supported by pangle",
                "the number of returned ads was reduced due to the overwhelming stress on the server side. sporadic occurrences of this error are normal",
                "request was not filled",
                "failed to connect to");

        Collections.addAll(errorMessages,
                "unable to parse tls packet header",
                "read timed out",
                "java.net.connectexception",
                "java.net.unknownhostexception");

        Collections.addAll(errorMessages,
                "javax.net.ssl.sslhandshakeexception",
                "prohibit requesting ads",
                "connection reset",
                "hostname api16-access-gcp.pangle-b.io");

        Collections.addAll(errorMessages,
                "hostname api16-access-sg.pangle.io not verified",
                "ssl handshake timed out",
                "connection closed",
                "java.security.cert.certpathvalidatorexception");

        Collections.addAll(errorMessages,
                "internal service error",
                "invalid ad slot id",
                "internal server error",
                "unexpected end of stream on connection");

        // The last two messages are appended after the six groups, so they sit at the end of the
        // list.
        errorMessages.add("gateway time-out");
        errorMessages.add("mismatch of ad slot id and app id or lack of app id");
    }
}
