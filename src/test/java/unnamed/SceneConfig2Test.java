/*
 * Checks that the SceneConfig2 singleton starts with auto-play off and logging on, and that each
 * switch's getter then returns what its setter stored.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneConfig2Test {

    @Test
    public void autoPlayAndLogSwitchesReadWhatTheirSettersStored() {
        SceneConfig2 config = SceneConfig2.getInstance();
        assertFalse(config.isAutoPlay());
        assertTrue(config.isLogEnabled());

        config.setAutoPlay(true);
        assertTrue(config.isAutoPlay());

        config.setLogEnabled(false);
        assertFalse(config.isLogEnabled());
    }
}
