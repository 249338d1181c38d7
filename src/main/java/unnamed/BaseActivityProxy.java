/*
 * Gives every activity manager proxy subclass one ActivityManagerHolder, created with the instance
 * and reachable both as a public final field and through getActivityManager.
 */
package unnamed;

import com.melmetor.IActivityManagerProxy;

import org.jetbrains.annotations.NotNull;

public abstract class BaseActivityProxy implements IActivityManagerProxy {

    @NotNull
    public final ActivityManagerHolder activityManager = new ActivityManagerHolder();

    @NotNull
    public final ActivityManagerHolder getActivityManager(){
        return  activityManager;
    }
}
