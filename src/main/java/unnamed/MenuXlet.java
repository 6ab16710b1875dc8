/*
 * Xlet that tells a TitleChangeHandler, found through the inter-xlet registry, when this xlet
 * starts and when it is destroyed, passing player register 4 each time. initXlet builds the
 * registry path once from the organization id property and the first xlet argument, so it must run
 * before either callback. Lookup and callback failures are only logged.
 */
package unnamed;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;

import sly.SlyReg;

public class MenuXlet implements Xlet
{

    private XletContext context;
    private String callbackPath;
    private static final String defaultAppId = "4000";

    public void initXlet(XletContext context)
    {
        this.context = context;
        // For example, organization id 1 and argument 4000 give /1/4000/TitleChangeHandler.
        callbackPath = (new StringBuffer()).append("/").append(getOrgId()).append("/").append(getAppId()).append("/TitleChangeHandler").toString();
    }

    public void startXlet()
    {
        try
        {
            TitleChangeHandler handler = (TitleChangeHandler)IxcRegistry.lookup(context, callbackPath);
            System.out.println((new StringBuffer()).append("startXlet: lookup( ").append(context).append(", ").append(callbackPath).append(" ) = ").append(handler).toString());
            handler.onTitleStart(SlyReg.getInstance().getPSR(4));
        }
        catch(Exception e)
        {
            System.out.println("Failed callback on startXlet");
            e.printStackTrace();
        }
    }

    /**
     * Pausing sends no callback.
     */
    public void pauseXlet()
    {
    }

    public void destroyXlet(boolean unconditional)
    {
        try
        {
            TitleChangeHandler handler = (TitleChangeHandler)IxcRegistry.lookup(context, callbackPath);
            System.out.println((new StringBuffer()).append("destroyXlet: lookup( ").append(context).append(", ").append(callbackPath).append(" ) = ").append(handler).toString());
            // Sends the same register value (the title, PSR 4) as on start, now as a stop.
            handler.onTitleStop(SlyReg.getInstance().getPSR(4));
        }
        catch(Exception e)
        {
            System.out.println("Failed callback on destroyXlet");
            e.printStackTrace();
        }
    }

    private String getAppId()
    {
        try
        {
            // A missing argument array or an empty one throws inside the try, so the default id
            // 4000 is returned instead.
            return ((String[])(String[])context.getXletProperty("javax.tv.xlet.args"))[0];
        }
        catch(Exception e)
        {
            System.out.println("Failed to get menu app id");
            e.printStackTrace();
        }
        return defaultAppId;
    }

    private String getOrgId()
    {
        // Returns null if the property is absent, and StringBuffer then writes "null" into the
        // path.
        return (String)context.getXletProperty("dvb.org.id");
    }
}
