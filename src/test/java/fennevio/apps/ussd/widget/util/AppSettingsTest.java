/*
 * Checks that once AppSettings is set up for the Robolectric application, the static isLicensed
 * reports false, with no licence state prepared beforehand.
 */
package fennevio.apps.ussd.widget.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class AppSettingsTest
{
	@Test
	public void licenceCheckRefuses ()
	{
		AppSettings.getInstance (RuntimeEnvironment.getApplication ());
		assertFalse (AppSettings.isLicensed ());
	}
}
