/*
 * Base for handlers bound to a Logger: setTarget stores it, then calls onInit.
 */
package unnamed;

public abstract class AbstractTargetHandler {

	Logger target;

	AbstractTargetHandler(){ }

	public void setTarget(Logger target) {
		this.target = target;
		onInit();
	}

	abstract void onInit();

	abstract void onRelease();
}
