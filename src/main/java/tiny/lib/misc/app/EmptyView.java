package tiny.lib.misc.app;

import android.content.Context;
import android.view.View;

/** Blank item view {@link ExArrayAdapter} shows for a missing item. */
final class EmptyView extends View{
	EmptyView(Context context){
		super(context);
	}
}
