package unnamed;

public class AdTaskStub extends AbstractTargetHandler {


    @Override
    void onInit() {
    }

    @Override
    void onRelease() {
    }
}
