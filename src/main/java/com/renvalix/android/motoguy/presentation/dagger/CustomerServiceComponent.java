/*
 * Declares a Dagger subcomponent that gets its bindings from CustomerServiceModule and inherits
 * ActivityComponent's methods. Its inject methods fill the @Inject members of a feedback presenter
 * and three activities.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.dagger.scope.CustomerServiceScope;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerServiceDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.LeaveFeedbackActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceFeedbackActivity;

import dagger.Subcomponent;

@CustomerServiceScope
@Subcomponent(modules = CustomerServiceModule.class)
public interface CustomerServiceComponent extends ActivityComponent{
  void inject(FeedbackPresenter presenter);
  void inject(CustomerServiceDetailActivity activity);
  void inject(ServiceFeedbackActivity activity);
  void inject(LeaveFeedbackActivity activity);
}
