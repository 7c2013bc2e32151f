/*
 * Shows the initialization loading layout and binds its views with ButterKnife when the view is
 * created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;

public class LoadingFragment extends Fragment {

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_initialization_loading, container, false);
        // The Unbinder is kept so onDestroyView can release the binding, so onDestroyView depends
        // on onCreateView having run first.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the fragment receives bus events only
        // between onStart and onStop.
        BusProvider.getInstance().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

}
