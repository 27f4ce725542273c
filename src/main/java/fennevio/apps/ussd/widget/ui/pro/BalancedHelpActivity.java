/*
 * Help screen that reads the raw help resource line by line, renders the joined text as HTML in a
 * TextView, and closes through HelpCloseClickListener on its button.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.StringResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BalancedHelpActivity extends Activity {

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.balanced_help_activity);

		final TextView textView;
		final Button button;

		textView = (TextView) findViewById(IdResources.tvHelp);
		button = (Button) findViewById(IdResources.btHelp);

		button.setOnClickListener(new HelpCloseClickListener(this));

		InputStream inputStream = getResources().openRawResource(StringResources.help);

		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder builder = new StringBuilder();
		String line;

		try {
			// Lines are appended with no separator, so line breaks in the resource are lost. Any
			// layout must come from HTML tags.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			textView.setText(Html.fromHtml(builder.toString()));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// Closing the reader in finally also closes the wrapped resource stream, on success or
			// failure.
			try {
				reader.close();
			}
			catch (IOException e) {
			}
		}
	}

}
