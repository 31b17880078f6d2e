/*
 * Presenter over MainView through BasePresent; selectStartCity and selectEndCity have empty
 * bodies.
 */
package com.ck.consumer_app.presenter;

import com.ck.consumer_app.base.BasePresent;
import com.ck.consumer_app.view.MainView;

public class MainPresenter extends BasePresent<MainView> {

    public void selectStartCity() {

    }

    public void selectEndCity() {

    }

}
