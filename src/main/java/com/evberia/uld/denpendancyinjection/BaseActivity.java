package com.evberia.uld.denpendancyinjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.uld.denpendancyinjection.components.ActivityComponent;
import com.evberia.uld.denpendancyinjection.components.DaggerActivityComponent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens injected by ActivityComponent. The component exists as soon as
 * super.onCreate returns, and whatever is handed to disposeOnDestroy is disposed with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(((BaseApplication) getApplication()).getApplicationComponent())
                .build();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public void disposeOnDestroy(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the work on the io scheduler and delivers its results on the main thread.
     */
    public <T> Observable<T> async(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public <T> Single<T> asyncSingle(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
