package app.ads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * adEvent turns true when the main screen's interstitial closes. clearEvent() consumes it, so a
 * new observer does not replay it.
 */
public class SignalViewModel extends ViewModel {

    public final MutableLiveData<Boolean> adEvent = new MutableLiveData<>();

    public void clearEvent() {
        adEvent.setValue(null);
    }

}
