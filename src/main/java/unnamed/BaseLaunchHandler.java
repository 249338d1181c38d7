/*
 * Forms one link in a chain of URL launch handlers: doLaunch returns true as soon as canHandle
 * accepts the link, otherwise forwards to the handler set with setNextHandle, and returns false at
 * the end of the chain.
 */
package unnamed;

import android.content.Context;

public abstract class BaseLaunchHandler implements LaunchHandler{

    protected LaunchHandler nextHandle;


    @Override
    public void setNextHandle(LaunchHandler launchHandler) {
        this.nextHandle = launchHandler;
    }

    @Override
    public boolean doLaunch(Context context, String url) {

        // doLaunch does nothing besides this check, so any work of opening the link must happen
        // inside canHandle.
        boolean canhandle = canHandle(context, url);

        if (canhandle) {
            return true;
        } else {
            if (nextHandle != null) {
               return  nextHandle.doLaunch(context, url);
            }
        }
        return false;
    }


    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextHandle;
    }
    /**
     * 是否应用处理该链接
     * @param context
     * @param url
     * @return true为应用处理
     */
    public abstract boolean canHandle(Context context, String url);

}
