/*
 * Supplies the screen ViewModels of this library to Dagger, always fetching them through an
 * androidx ViewModelProvider bound to the ViewModelStoreOwner given to the module's constructor.
 * Each obtain method wraps its class and a Supplier in a ViewModelProviderFactory, with the
 * Supplier calling a matching private create function in the companion object, and then asks the
 * provider for that class. The owner's ViewModelStore returns an instance it already holds, so the
 * factory is consulted only the first time a type is requested from that owner, and repeated
 * injections of one type yield one object. That store is the only state shared between calls.
 * newDisposable gives each request its own CompositeDisposable, which reaches a constructor only
 * when an instance is actually created, together with the DataManager and, for MineMainViewModel,
 * a BluetoothConnectManager.
 */
package com.belsaren.tab.minelibrary.di

import androidx.core.util.Supplier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.galrato.basemodule.base.ViewModelProviderFactory
import com.galrato.basemodule.data.DataManager
import com.galrato.library.bluetooth.BluetoothConnectManager
import com.belsaren.tab.minelibrary.model.AddBusinessOppViewModel
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel
import com.belsaren.tab.minelibrary.model.AllThreadTypeViewModel
import com.belsaren.tab.minelibrary.model.AllWorkThreadViewModel
import com.belsaren.tab.minelibrary.model.BusinessDetailViewModel
import com.belsaren.tab.minelibrary.model.BusinessOppViewModel
import com.belsaren.tab.minelibrary.model.BusinessRecordViewModel
import com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel
import com.belsaren.tab.minelibrary.model.CreateTestDriveSheetViewModel
import com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel
import com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel
import com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel
import com.belsaren.tab.minelibrary.model.EditThreadOneRecordViewModel
import com.belsaren.tab.minelibrary.model.EditThreadRecordViewModel
import com.belsaren.tab.minelibrary.model.EditWorkThreadViewModel
import com.belsaren.tab.minelibrary.model.HistoryCouponFmViewModel
import com.belsaren.tab.minelibrary.model.HistoryCouponViewModel
import com.belsaren.tab.minelibrary.model.MineAccountSafeViewModel
import com.belsaren.tab.minelibrary.model.MineAddressMainViewModel
import com.belsaren.tab.minelibrary.model.MineAttentionListViewModel
import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel
import com.belsaren.tab.minelibrary.model.MineCancleAccountSuccessViewModel
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel
import com.belsaren.tab.minelibrary.model.MineCouponViewModel
import com.belsaren.tab.minelibrary.model.MineFansListViewModel
import com.belsaren.tab.minelibrary.model.MineMainViewModel
import com.belsaren.tab.minelibrary.model.MineMyAttentionModel
import com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel
import com.belsaren.tab.minelibrary.model.MineMyInfoViewModel
import com.belsaren.tab.minelibrary.model.MineMyMessageModel
import com.belsaren.tab.minelibrary.model.MineNewAddressViewModel
import com.belsaren.tab.minelibrary.model.MineSettingViewModel
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel
import com.belsaren.tab.minelibrary.model.MineSignInListViewModel
import com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel
import com.belsaren.tab.minelibrary.model.MineSignetureViewModel
import com.belsaren.tab.minelibrary.model.MoreCouponFragmentViewModel
import com.belsaren.tab.minelibrary.model.MoreCouponViewModel
import com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel
import com.belsaren.tab.minelibrary.model.ThreadRecordViewModel
import com.belsaren.tab.minelibrary.model.UserIndustryViewModel
import com.belsaren.tab.minelibrary.model.UserInterestViewModel
import com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel
import com.belsaren.tab.minelibrary.model.WorkBusManeuverViewModel
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel
import com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel
import com.belsaren.tab.minelibrary.model.WorkBusRelationViewModel
import com.belsaren.tab.minelibrary.model.WorkManeuverViewModel
import com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel
import com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel
import com.belsaren.tab.minelibrary.model.WorkSearchViewModel
import com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadDetailViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadInforViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadRelationViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel
import com.belsaren.tab.minelibrary.model.WorkbenchViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import app.di2.ActivityScope

/**
 * The constructor needs an owner, so Dagger cannot create this module on its own. The code that
 * builds the component must pass an instance, and the owner given there decides which
 * ViewModelStore every provider below reads and fills.
 */
@Module
@ActivityScope
class MineViewModelProvider (owner: ViewModelStoreOwner) {
    /**
     * Kept for the module's whole life, and each provider builds its ViewModelProvider over this
     * owner. A module made with an activity's owner and one made with a fragment's owner therefore
     * hand out separate instances of the same ViewModel type.
     */
    private val storeOwner: ViewModelStoreOwner = owner

    /**
     * Worked example: the first injection of BusinessOppViewModel finds nothing in storeOwner's
     * store under the key built from com.belsaren.tab.minelibrary.model.BusinessOppViewModel. The
     * factory is asked for an instance, and the result is stored under that key. A second
     * injection into the same owner finds the entry and returns that same object without
     * consulting the factory.
     */
    @Provides
    fun obtainBusinessOppViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): BusinessOppViewModel {
        // The ViewModelProvider and factory built here are not kept anywhere. Only the ViewModel
        // outlives the call, inside storeOwner's ViewModelStore, and its onCleared runs when that
        // store is cleared.
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        BusinessOppViewModel::class.java,
                        Supplier {
                            // The Supplier captures this call's dataManager and
                            // compositeDisposable. They can reach the constructor only on a store
                            // miss, because ViewModelProvider turns to its factory only when no
                            // BusinessOppViewModel is stored yet.
                            createBusinessOppViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(BusinessOppViewModel::class.java)
    }

    /**
     * Dagger resolves both arguments before this body runs. So newDisposable is called and a new
     * CompositeDisposable built even when the store already holds a MineSettingViewModel and no
     * factory call follows.
     */
    @Provides
    fun obtainMineSettingViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineSettingViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineSettingViewModel::class.java,
                        Supplier {
                            // When this lambda does run, it forwards its captured arguments
                            // unchanged to the companion helper and reads nothing else from the
                            // module.
                            createMineSettingViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineSettingViewModel::class.java)
    }

    /**
     * The class literal given to the factory, the class passed to get and the declared return type
     * must all name WorkThreadOneRecordViewModel. get looks up and stores by its argument, so
     * letting them drift apart would file the instance under a different type from the one Dagger
     * binds.
     */
    @Provides
    fun obtainWorkThreadOneRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadOneRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadOneRecordViewModel::class.java,
                        Supplier {
                            createWorkThreadOneRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadOneRecordViewModel::class.java)
    }

    /**
     * Unscoped, so Dagger calls it for every dependency request. Injecting WorkThreadViewModel and
     * MineCouponViewModel in one pass runs it twice and gives each obtain method its own
     * CompositeDisposable; nothing here makes two ViewModels share one.
     */
    @Provides
    fun newDisposable(): CompositeDisposable  {
        // Each object returned starts with no subscriptions added.
        return CompositeDisposable()
    }

    /**
     * An owner's ViewModelStore may outlive a configuration change, as activity and fragment
     * stores do. In that case, re-injection after rotation returns the
     * CouponApplicableStoreViewModel built before it, still holding the DataManager and
     * CompositeDisposable it received then. The new arguments of this call go unused.
     */
    @Provides
    fun obtainCouponApplicableStoreViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): CouponApplicableStoreViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        CouponApplicableStoreViewModel::class.java,
                        Supplier {
                            createCouponApplicableStoreViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(CouponApplicableStoreViewModel::class.java)
    }

    /**
     * No null check happens on this path. A null dataManager or compositeDisposable travels
     * through the Supplier and the helper straight into the MineShippingAddressViewModel
     * constructor.
     */
    @Provides
    fun obtainMineShippingAddressViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineShippingAddressViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineShippingAddressViewModel::class.java,
                        Supplier {
                            createMineShippingAddressViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineShippingAddressViewModel::class.java)
    }

    /**
     * Calls need no particular order. This method shares nothing with the others except
     * storeOwner's ViewModelStore, where WorkThreadRelationViewModel has its own entry beside
     * every other type.
     */
    @Provides
    fun obtainWorkThreadRelationViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadRelationViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadRelationViewModel::class.java,
                        Supplier {
                            createWorkThreadRelationViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadRelationViewModel::class.java)
    }

    @Provides
    fun obtainCreateTestDriveSheetViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): CreateTestDriveSheetViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        CreateTestDriveSheetViewModel::class.java,
                        Supplier {
                            createCreateTestDriveSheetViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(CreateTestDriveSheetViewModel::class.java)
    }

    /**
     * Only one MineSignInListViewModel can live in this owner, because the key is fixed by the
     * class. A screen needing two independent instances in the same owner cannot get them from
     * this method.
     */
    @Provides
    fun obtainMineSignInListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineSignInListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineSignInListViewModel::class.java,
                        Supplier {
                            createMineSignInListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineSignInListViewModel::class.java)
    }

    /**
     * Nothing scopes this method, so Dagger may call it once per injection of
     * WorkThreadSearchViewModel. It is the ViewModelStore, not Dagger, that makes those calls
     * return the same object.
     */
    @Provides
    fun obtainWorkThreadSearchViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadSearchViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadSearchViewModel::class.java,
                        Supplier {
                            createWorkThreadSearchViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadSearchViewModel::class.java)
    }

    /**
     * Adding a constructor parameter to EditBusinessInfoViewModel means changing both the
     * companion helper and this method's parameter list. Dagger learns which dependencies to
     * supply only from the parameters declared here.
     */
    @Provides
    fun obtainEditBusinessInfoViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditBusinessInfoViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditBusinessInfoViewModel::class.java,
                        Supplier {
                            createEditBusinessInfoViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditBusinessInfoViewModel::class.java)
    }

    /**
     * Injecting MineSignInRewardViewModel and MineSignInListViewModel into one owner creates two
     * store entries and two CompositeDisposable objects, one per call. The two ViewModels do not
     * share a disposable through this module.
     */
    @Provides
    fun obtainMineSignInRewardViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineSignInRewardViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineSignInRewardViewModel::class.java,
                        Supplier {
                            createMineSignInRewardViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineSignInRewardViewModel::class.java)
    }

    /**
     * get never returns null, so Dagger always receives a WorkThreadViewModel here, either newly
     * made or the one already stored.
     */
    @Provides
    fun obtainWorkThreadViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadViewModel::class.java,
                        Supplier {
                            createWorkThreadViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadViewModel::class.java)
    }

    /**
     * Once created, EditBusOneRecordViewModel keeps its state across later requests. Leaving a
     * screen and coming back within the same owner returns the earlier instance with whatever it
     * held, not a fresh one.
     */
    @Provides
    fun obtainEditBusOneRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditBusOneRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditBusOneRecordViewModel::class.java,
                        Supplier {
                            createEditBusOneRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditBusOneRecordViewModel::class.java)
    }

    /**
     * Trace: a first call with disposable D1 creates a MineSignetureViewModel holding D1. A second
     * call receives a new D2 from newDisposable, finds the stored instance and returns it. D2 is
     * left unused by this code, and the returned object still holds D1.
     */
    @Provides
    fun obtainMineSignetureViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineSignetureViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineSignetureViewModel::class.java,
                        Supplier {
                            createMineSignetureViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineSignetureViewModel::class.java)
    }

    /**
     * Constructing ViewModelProvider reads storeOwner's viewModelStore, so the owner must be able
     * to supply its store whenever WorkbenchViewModel is injected. A fragment owner, for example,
     * throws if asked for its store while detached.
     */
    @Provides
    fun obtainWorkbenchViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkbenchViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkbenchViewModel::class.java,
                        Supplier {
                            createWorkbenchViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkbenchViewModel::class.java)
    }

    /**
     * Requesting ViewModel or another supertype does not reach this method, because Dagger matches
     * the declared return type EditBusinessRecordViewModel exactly.
     */
    @Provides
    fun obtainEditBusinessRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditBusinessRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditBusinessRecordViewModel::class.java,
                        Supplier {
                            createEditBusinessRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditBusinessRecordViewModel::class.java)
    }

    /**
     * The Supplier is a lambda converted to androidx.core.util.Supplier, and building it evaluates
     * nothing. No MoreCouponFragmentViewModel exists until something calls the Supplier's get.
     */
    @Provides
    fun obtainMoreCouponFragmentViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MoreCouponFragmentViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MoreCouponFragmentViewModel::class.java,
                        Supplier {
                            createMoreCouponFragmentViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MoreCouponFragmentViewModel::class.java)
    }

    /**
     * The factory made here serves only EditThreadOneRecordViewModel, and only for this call.
     * Factories built in the other obtain methods never create this type.
     */
    @Provides
    fun obtainEditThreadOneRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditThreadOneRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditThreadOneRecordViewModel::class.java,
                        Supplier {
                            createEditThreadOneRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditThreadOneRecordViewModel::class.java)
    }

    /**
     * MoreCouponViewModel and MoreCouponFragmentViewModel are distinct classes with distinct keys.
     * One owner can hold both at once without either replacing the other.
     */
    @Provides
    fun obtainMoreCouponViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MoreCouponViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MoreCouponViewModel::class.java,
                        Supplier {
                            createMoreCouponViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MoreCouponViewModel::class.java)
    }

    /**
     * Every consumer injected from this owner gets the same EditThreadRecordViewModel. State one
     * consumer writes into it is what the next consumer sees.
     */
    @Provides
    fun obtainEditThreadRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditThreadRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditThreadRecordViewModel::class.java,
                        Supplier {
                            createEditThreadRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditThreadRecordViewModel::class.java)
    }

    /**
     * TestDriveSheetListViewModel, WorkTestDriveListViewModel and WorkThreadTestDriveListViewModel
     * each get their own key, so all three can coexist in one owner.
     */
    @Provides
    fun obtainTestDriveSheetListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): TestDriveSheetListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        TestDriveSheetListViewModel::class.java,
                        Supplier {
                            createTestDriveSheetListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(TestDriveSheetListViewModel::class.java)
    }

    /**
     * A new ViewModel follows the same steps seen here: an import, a provider that builds its
     * ViewModelProvider on storeOwner, and a private companion helper that calls its constructor.
     */
    @Provides
    fun obtainEditWorkThreadViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): EditWorkThreadViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        EditWorkThreadViewModel::class.java,
                        Supplier {
                            createEditWorkThreadViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(EditWorkThreadViewModel::class.java)
    }

    /**
     * Dagger resolves these parameters by type, so their order here does not matter to it. The
     * helper, however, passes them on by position, dataManager first and compositeDisposable
     * second.
     */
    @Provides
    fun obtainThreadRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): ThreadRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        ThreadRecordViewModel::class.java,
                        Supplier {
                            createThreadRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(ThreadRecordViewModel::class.java)
    }

    /**
     * This method only hands the new CompositeDisposable over. It neither adds to it nor disposes
     * it, leaving that to whatever holds HistoryCouponFmViewModel.
     */
    @Provides
    fun obtainHistoryCouponFmViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): HistoryCouponFmViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        HistoryCouponFmViewModel::class.java,
                        Supplier {
                            createHistoryCouponFmViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(HistoryCouponFmViewModel::class.java)
    }

    /**
     * Two injection points for WorkThreadTestDriveListViewModel in the same owner trigger this
     * method twice. Both calls return one instance, though two CompositeDisposable objects were
     * built and at most the first reached a constructor.
     */
    @Provides
    fun obtainWorkThreadTestDriveListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadTestDriveListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadTestDriveListViewModel::class.java,
                        Supplier {
                            createWorkThreadTestDriveListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadTestDriveListViewModel::class.java)
    }

    /**
     * HistoryCouponViewModel and HistoryCouponFmViewModel are looked up under different keys.
     * Obtaining one never returns or replaces the other.
     */
    @Provides
    fun obtainHistoryCouponViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): HistoryCouponViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        HistoryCouponViewModel::class.java,
                        Supplier {
                            createHistoryCouponViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(HistoryCouponViewModel::class.java)
    }

    /**
     * Any creation starts inside this get call, at injection time, not when the
     * UserIndustryViewModel is first used by its screen.
     */
    @Provides
    fun obtainUserIndustryViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): UserIndustryViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        UserIndustryViewModel::class.java,
                        Supplier {
                            createUserIndustryViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(UserIndustryViewModel::class.java)
    }

    /**
     * This module adds no binding for DataManager. The MineAccountSafeViewModel created here
     * receives whichever instance the component binds for that type.
     */
    @Provides
    fun obtainMineAccountSafeViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineAccountSafeViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineAccountSafeViewModel::class.java,
                        Supplier {
                            createMineAccountSafeViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineAccountSafeViewModel::class.java)
    }

    /**
     * A component rebuilt for the same owner still receives the UserInterestViewModel created
     * earlier. That instance holds the DataManager it was built with, not the one the new
     * component supplies.
     */
    @Provides
    fun obtainUserInterestViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): UserInterestViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        UserInterestViewModel::class.java,
                        Supplier {
                            createUserInterestViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(UserInterestViewModel::class.java)
    }

    /**
     * The owner passed to the module decides which store is searched, not the screen that asks for
     * injection. A fragment injected through a module made with its activity's owner receives the
     * activity-level MineAddressMainViewModel.
     */
    @Provides
    fun obtainMineAddressMainViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineAddressMainViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineAddressMainViewModel::class.java,
                        Supplier {
                            createMineAddressMainViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineAddressMainViewModel::class.java)
    }

    /**
     * The module keeps no reference to the UserSelfDetailViewModel it returns; on this side, the
     * owner's store is its only holder.
     */
    @Provides
    fun obtainUserSelfDetailViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): UserSelfDetailViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        UserSelfDetailViewModel::class.java,
                        Supplier {
                            createUserSelfDetailViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(UserSelfDetailViewModel::class.java)
    }

    /**
     * MineAttentionListViewModel and MineMyAttentionModel are separate classes and separate store
     * entries. Requesting one never yields the other.
     */
    @Provides
    fun obtainMineAttentionListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineAttentionListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineAttentionListViewModel::class.java,
                        Supplier {
                            createMineAttentionListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineAttentionListViewModel::class.java)
    }

    /**
     * WorkBusInforViewModel and WorkThreadInforViewModel are built the same way but occupy
     * separate entries, so one owner can hold both.
     */
    @Provides
    fun obtainWorkBusInforViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkBusInforViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkBusInforViewModel::class.java,
                        Supplier {
                            createWorkBusInforViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkBusInforViewModel::class.java)
    }

    /**
     * Whether this returns a new or an existing MineCancleAccountByPhoneViewModel depends only on
     * what storeOwner's store contains, not on the arguments. Differing arguments never force a
     * second instance.
     */
    @Provides
    fun obtainMineCancleAccountByPhoneViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineCancleAccountByPhoneViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineCancleAccountByPhoneViewModel::class.java,
                        Supplier {
                            createMineCancleAccountByPhoneViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineCancleAccountByPhoneViewModel::class.java)
    }

    /**
     * WorkBusManeuverViewModel and WorkManeuverViewModel are keyed apart, so creating one leaves
     * the other uncreated.
     */
    @Provides
    fun obtainWorkBusManeuverViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkBusManeuverViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkBusManeuverViewModel::class.java,
                        Supplier {
                            createWorkBusManeuverViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkBusManeuverViewModel::class.java)
    }

    /**
     * If MineCancleAccountViewModel was created earlier in the same owner, it stays stored beside
     * this one. Obtaining MineCancleAccountSuccessViewModel neither reads nor removes it.
     */
    @Provides
    fun obtainMineCancleAccountSuccessViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineCancleAccountSuccessViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineCancleAccountSuccessViewModel::class.java,
                        Supplier {
                            createMineCancleAccountSuccessViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineCancleAccountSuccessViewModel::class.java)
    }

    /**
     * The factory runs only on a miss, so any work WorkBusOneRecordViewModel's constructor does
     * happens once per store lifetime, not once per injection.
     */
    @Provides
    fun obtainWorkBusOneRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkBusOneRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkBusOneRecordViewModel::class.java,
                        Supplier {
                            createWorkBusOneRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkBusOneRecordViewModel::class.java)
    }

    /**
     * The store retains the returned MineCancleAccountViewModel even after every injected
     * reference to it is dropped, until the store itself is cleared.
     */
    @Provides
    fun obtainMineCancleAccountViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineCancleAccountViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineCancleAccountViewModel::class.java,
                        Supplier {
                            createMineCancleAccountViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineCancleAccountViewModel::class.java)
    }

    /**
     * WorkBusOrderFormViewModel and WorkOrderFormViewModel each have their own key and their own
     * instance in the owner.
     */
    @Provides
    fun obtainWorkBusOrderFormViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkBusOrderFormViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkBusOrderFormViewModel::class.java,
                        Supplier {
                            createWorkBusOrderFormViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkBusOrderFormViewModel::class.java)
    }

    /**
     * When Dagger supplies the CompositeDisposable through newDisposable, it is never null, even
     * though the parameter is declared nullable.
     */
    @Provides
    fun obtainMineCouponFragmentViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineCouponFragmentViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineCouponFragmentViewModel::class.java,
                        Supplier {
                            createMineCouponFragmentViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineCouponFragmentViewModel::class.java)
    }

    /**
     * WorkBusRelationViewModel is stored apart from WorkThreadRelationViewModel. The two never
     * return each other.
     */
    @Provides
    fun obtainWorkBusRelationViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkBusRelationViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkBusRelationViewModel::class.java,
                        Supplier {
                            createWorkBusRelationViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkBusRelationViewModel::class.java)
    }

    /**
     * MineCouponViewModel and MineCouponFragmentViewModel are separate entries, so each keeps its
     * own DataManager and CompositeDisposable from its own creating call.
     */
    @Provides
    fun obtainMineCouponViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineCouponViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineCouponViewModel::class.java,
                        Supplier {
                            createMineCouponViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineCouponViewModel::class.java)
    }

    /**
     * The two arguments are evaluated and passed on every call. The BusinessRecordViewModel
     * constructor, however, sees at most one pair per store lifetime: the pair from the call that
     * created the instance.
     */
    @Provides
    fun obtainBusinessRecordViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): BusinessRecordViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        BusinessRecordViewModel::class.java,
                        Supplier {
                            createBusinessRecordViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(BusinessRecordViewModel::class.java)
    }

    /**
     * AddBusinessOppViewModel and BusinessOppViewModel have separate keys, so they share no state
     * through this module.
     */
    @Provides
    fun obtainAddBusinessOppViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AddBusinessOppViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AddBusinessOppViewModel::class.java,
                        Supplier {
                            createAddBusinessOppViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AddBusinessOppViewModel::class.java)
    }

    /**
     * If storeOwner's store has been cleared, the next request finds no entry. A fresh
     * MineFansListViewModel is then built with this call's arguments.
     */
    @Provides
    fun obtainMineFansListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineFansListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineFansListViewModel::class.java,
                        Supplier {
                            createMineFansListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineFansListViewModel::class.java)
    }

    /**
     * WorkManeuverViewModel is created only by this method; obtaining WorkBusManeuverViewModel
     * never produces it.
     */
    @Provides
    fun obtainWorkManeuverViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkManeuverViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkManeuverViewModel::class.java,
                        Supplier {
                            createWorkManeuverViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkManeuverViewModel::class.java)
    }

    /**
     * AddWorkThreadViewModel, WorkThreadViewModel, AllWorkThreadViewModel and
     * EditWorkThreadViewModel are four classes with four keys, each created only by its own
     * provider.
     */
    @Provides
    fun obtainAddWorkThreadViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AddWorkThreadViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AddWorkThreadViewModel::class.java,
                        Supplier {
                            createAddWorkThreadViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AddWorkThreadViewModel::class.java)
    }

    /**
     * This is the only provider with a third dependency. Dagger must also resolve a
     * BluetoothConnectManager, which this module does not bind, and it does so before the body
     * runs, even when a MineMainViewModel is already stored.
     */
    @Provides
    fun obtainMineMainViewModel(dataManager: DataManager?, bluetoothConnectManager: BluetoothConnectManager?, compositeDisposable: CompositeDisposable?): MineMainViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineMainViewModel::class.java,
                        Supplier {
                            // BluetoothConnectManager sits between the other two arguments, both
                            // here and in the helper. The helper's parameter order must match this
                            // call.
                            createMineMainViewModel(
                                    dataManager,
                                    bluetoothConnectManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineMainViewModel::class.java)
    }

    /**
     * WorkOperatLogViewModel receives a CompositeDisposable only at creation. Disposables built
     * for later calls stay outside the instance.
     */
    @Provides
    fun obtainWorkOperatLogViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkOperatLogViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkOperatLogViewModel::class.java,
                        Supplier {
                            createWorkOperatLogViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkOperatLogViewModel::class.java)
    }

    /**
     * AllBusinessTypeViewModel and AllThreadTypeViewModel are separate entries. Asking for one
     * leaves the other untouched, or uncreated.
     */
    @Provides
    fun obtainAllBusinessTypeViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AllBusinessTypeViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AllBusinessTypeViewModel::class.java,
                        Supplier {
                            createAllBusinessTypeViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AllBusinessTypeViewModel::class.java)
    }

    /**
     * get requires a ViewModel subclass, so MineMyAttentionModel is one, and it is stored and
     * returned exactly like the other types.
     */
    @Provides
    fun obtainMineMyAttentionModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineMyAttentionModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineMyAttentionModel::class.java,
                        Supplier {
                            createMineMyAttentionModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineMyAttentionModel::class.java)
    }

    /**
     * WorkOrderFormViewModel is looked up under its own key, independent of
     * WorkBusOrderFormViewModel.
     */
    @Provides
    fun obtainWorkOrderFormViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkOrderFormViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkOrderFormViewModel::class.java,
                        Supplier {
                            createWorkOrderFormViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkOrderFormViewModel::class.java)
    }

    /**
     * Looking up AllBusinessViewModel never triggers creation of AllBusinessTypeViewModel or any
     * other type, because each provider creates only its own class.
     */
    @Provides
    fun obtainAllBusinessViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AllBusinessViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AllBusinessViewModel::class.java,
                        Supplier {
                            createAllBusinessViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AllBusinessViewModel::class.java)
    }

    /**
     * Dagger calls this method only when something asks for MineMyCommentsAndReplaciesModel. A
     * provider that nothing requests never runs, and its ViewModel is never created.
     */
    @Provides
    fun obtainMineMyCommentsAndReplaciesModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineMyCommentsAndReplaciesModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineMyCommentsAndReplaciesModel::class.java,
                        Supplier {
                            createMineMyCommentsAndReplaciesModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineMyCommentsAndReplaciesModel::class.java)
    }

    /**
     * WorkSearchViewModel and WorkThreadSearchViewModel are keyed apart, so search state in one
     * never appears in the other through this module.
     */
    @Provides
    fun obtainWorkSearchViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkSearchViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkSearchViewModel::class.java,
                        Supplier {
                            createWorkSearchViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkSearchViewModel::class.java)
    }

    @Provides
    fun obtainAllThreadTypeViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AllThreadTypeViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AllThreadTypeViewModel::class.java,
                        Supplier {
                            createAllThreadTypeViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AllThreadTypeViewModel::class.java)
    }

    /**
     * Every screen injected from this owner sees the same MineMyInfoViewModel. Data loaded by one
     * is still there for the next.
     */
    @Provides
    fun obtainMineMyInfoViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineMyInfoViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineMyInfoViewModel::class.java,
                        Supplier {
                            createMineMyInfoViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineMyInfoViewModel::class.java)
    }

    @Provides
    fun obtainWorkTestDriveListViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkTestDriveListViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkTestDriveListViewModel::class.java,
                        Supplier {
                            createWorkTestDriveListViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkTestDriveListViewModel::class.java)
    }

    @Provides
    fun obtainAllWorkThreadViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): AllWorkThreadViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        AllWorkThreadViewModel::class.java,
                        Supplier {
                            createAllWorkThreadViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(AllWorkThreadViewModel::class.java)
    }

    @Provides
    fun obtainMineMyMessageModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineMyMessageModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineMyMessageModel::class.java,
                        Supplier {
                            createMineMyMessageModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineMyMessageModel::class.java)
    }

    /**
     * WorkThreadDetailViewModel and BusinessDetailViewModel are separate entries, each created by
     * its own provider.
     */
    @Provides
    fun obtainWorkThreadDetailViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadDetailViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadDetailViewModel::class.java,
                        Supplier {
                            createWorkThreadDetailViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadDetailViewModel::class.java)
    }

    @Provides
    fun obtainBusinessDetailViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): BusinessDetailViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        BusinessDetailViewModel::class.java,
                        Supplier {
                            createBusinessDetailViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(BusinessDetailViewModel::class.java)
    }

    /**
     * MineNewAddressViewModel's helper comes first in the companion, but helper order has no
     * effect, because each provider names its helper directly.
     */
    @Provides
    fun obtainMineNewAddressViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): MineNewAddressViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        MineNewAddressViewModel::class.java,
                        Supplier {
                            createMineNewAddressViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(MineNewAddressViewModel::class.java)
    }

    /**
     * Like the rest, this provider can run before or after any other. It reads or writes only its
     * own class's entry in the store.
     */
    @Provides
    fun obtainWorkThreadInforViewModel(dataManager: DataManager?,compositeDisposable: CompositeDisposable?): WorkThreadInforViewModel {
        return ViewModelProvider(storeOwner,
                ViewModelProviderFactory(
                        WorkThreadInforViewModel::class.java,
                        Supplier {
                            createWorkThreadInforViewModel(
                                    dataManager,
                                    compositeDisposable
                            )
                        }
                )
        )
                .get(WorkThreadInforViewModel::class.java)
    }

    /**
     * The helpers live in the companion, so none of them can read storeOwner or other module
     * state. Each result depends only on its arguments, and every call builds a new object with no
     * caching of its own.
     */
    companion object {
        /**
         * Private, and called only from obtainMineNewAddressViewModel's Supplier. Calling it
         * elsewhere would build an instance that the store never sees and that storeOwner never
         * clears.
         */
        private fun createMineNewAddressViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineNewAddressViewModel {
            return MineNewAddressViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Forwards both arguments by position, dataManager first, with no null check. A null from
         * Dagger reaches the WorkThreadInforViewModel constructor as is.
         */
        private fun createWorkThreadInforViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadInforViewModel {
            return WorkThreadInforViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Reached only when obtainBusinessOppViewModel misses in the store, so in normal use it
         * runs at most once per store lifetime for BusinessOppViewModel.
         */
        private fun createBusinessOppViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): BusinessOppViewModel {
            return BusinessOppViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Returns a new MineSettingViewModel each time it runs. Reuse is handled entirely by the
         * ViewModelStore in obtainMineSettingViewModel.
         */
        private fun createMineSettingViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineSettingViewModel {
            return MineSettingViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Its parameter types mirror obtainWorkThreadOneRecordViewModel's, so the Supplier passes
         * its captured values without conversion.
         */
        private fun createWorkThreadOneRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadOneRecordViewModel {
            return WorkThreadOneRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createCouponApplicableStoreViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): CouponApplicableStoreViewModel {
            return CouponApplicableStoreViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineShippingAddressViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineShippingAddressViewModel {
            return MineShippingAddressViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkThreadRelationViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadRelationViewModel {
            return WorkThreadRelationViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Builds CreateTestDriveSheetViewModel from the same two values as every two-argument
         * helper here. A constructor that gains a parameter needs this signature changed first.
         */
        private fun createCreateTestDriveSheetViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): CreateTestDriveSheetViewModel {
            return CreateTestDriveSheetViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineSignInListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineSignInListViewModel {
            return MineSignInListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkThreadSearchViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadSearchViewModel {
            return WorkThreadSearchViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createEditBusinessInfoViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditBusinessInfoViewModel {
            return EditBusinessInfoViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineSignInRewardViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineSignInRewardViewModel {
            return MineSignInRewardViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Nothing here touches the store. Handing the new WorkThreadViewModel back to the Supplier
         * is the helper's only effect.
         */
        private fun createWorkThreadViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadViewModel {
            return WorkThreadViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createEditBusOneRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditBusOneRecordViewModel {
            return EditBusOneRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineSignetureViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineSignetureViewModel {
            return MineSignetureViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkbenchViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkbenchViewModel {
            return WorkbenchViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createEditBusinessRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditBusinessRecordViewModel {
            return EditBusinessRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMoreCouponFragmentViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MoreCouponFragmentViewModel {
            return MoreCouponFragmentViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Each invocation yields a distinct EditThreadOneRecordViewModel. Two direct calls would
         * give two unrelated objects, unlike two calls of the provider.
         */
        private fun createEditThreadOneRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditThreadOneRecordViewModel {
            return EditThreadOneRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMoreCouponViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MoreCouponViewModel {
            return MoreCouponViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createEditThreadRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditThreadRecordViewModel {
            return EditThreadRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createTestDriveSheetListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): TestDriveSheetListViewModel {
            return TestDriveSheetListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createEditWorkThreadViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): EditWorkThreadViewModel {
            return EditWorkThreadViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createThreadRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): ThreadRecordViewModel {
            return ThreadRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createHistoryCouponFmViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): HistoryCouponFmViewModel {
            return HistoryCouponFmViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkThreadTestDriveListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadTestDriveListViewModel {
            return WorkThreadTestDriveListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * The compositeDisposable forwarded here is the one newDisposable built for the provider
         * call that missed in the store.
         */
        private fun createHistoryCouponViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): HistoryCouponViewModel {
            return HistoryCouponViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createUserIndustryViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): UserIndustryViewModel {
            return UserIndustryViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineAccountSafeViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineAccountSafeViewModel {
            return MineAccountSafeViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createUserInterestViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): UserInterestViewModel {
            return UserInterestViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineAddressMainViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineAddressMainViewModel {
            return MineAddressMainViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createUserSelfDetailViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): UserSelfDetailViewModel {
            return UserSelfDetailViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineAttentionListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineAttentionListViewModel {
            return MineAttentionListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkBusInforViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkBusInforViewModel {
            return WorkBusInforViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineCancleAccountByPhoneViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineCancleAccountByPhoneViewModel {
            return MineCancleAccountByPhoneViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Same shape as the other two-argument helpers. Only the constructed class differs, so
         * WorkBusManeuverViewModel's constructor must accept a DataManager and a
         * CompositeDisposable in that order.
         */
        private fun createWorkBusManeuverViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkBusManeuverViewModel {
            return WorkBusManeuverViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineCancleAccountSuccessViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineCancleAccountSuccessViewModel {
            return MineCancleAccountSuccessViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkBusOneRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkBusOneRecordViewModel {
            return WorkBusOneRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineCancleAccountViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineCancleAccountViewModel {
            return MineCancleAccountViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkBusOrderFormViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkBusOrderFormViewModel {
            return WorkBusOrderFormViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineCouponFragmentViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineCouponFragmentViewModel {
            return MineCouponFragmentViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkBusRelationViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkBusRelationViewModel {
            return WorkBusRelationViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Called lazily: the MineCouponViewModel constructor does not run while the module or the
         * Supplier is built, only when the Supplier is invoked.
         */
        private fun createMineCouponViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineCouponViewModel {
            return MineCouponViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createBusinessRecordViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): BusinessRecordViewModel {
            return BusinessRecordViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAddBusinessOppViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AddBusinessOppViewModel {
            return AddBusinessOppViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineFansListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineFansListViewModel {
            return MineFansListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkManeuverViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkManeuverViewModel {
            return WorkManeuverViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAddWorkThreadViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AddWorkThreadViewModel {
            return AddWorkThreadViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * The only three-argument helper. BluetoothConnectManager is passed second, between
         * dataManager and compositeDisposable, in the order obtainMineMainViewModel's Supplier
         * supplies them.
         */
        private fun createMineMainViewModel(
                dataManager: DataManager?,
                bluetoothConnectManager: BluetoothConnectManager?,
                compositeDisposable: CompositeDisposable?
        ): MineMainViewModel {
            // The BluetoothConnectManager reaches MineMainViewModel only here, and only when the
            // store had no MineMainViewModel; a stored instance keeps the manager it was built
            // with.
            return MineMainViewModel(
                    dataManager,
                    bluetoothConnectManager,
                    compositeDisposable
            )
        }

        private fun createWorkOperatLogViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkOperatLogViewModel {
            return WorkOperatLogViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAllBusinessTypeViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AllBusinessTypeViewModel {
            return AllBusinessTypeViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * MineMyAttentionModel is constructed the same way as the ViewModel-suffixed types, from
         * the same two arguments.
         */
        private fun createMineMyAttentionModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineMyAttentionModel {
            return MineMyAttentionModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkOrderFormViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkOrderFormViewModel {
            return WorkOrderFormViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAllBusinessViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AllBusinessViewModel {
            return AllBusinessViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineMyCommentsAndReplaciesModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineMyCommentsAndReplaciesModel {
            return MineMyCommentsAndReplaciesModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkSearchViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkSearchViewModel {
            return WorkSearchViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAllThreadTypeViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AllThreadTypeViewModel {
            return AllThreadTypeViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * The MineMyInfoViewModel built here becomes the owner-wide instance once the provider's
         * get stores it.
         */
        private fun createMineMyInfoViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineMyInfoViewModel {
            return MineMyInfoViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkTestDriveListViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkTestDriveListViewModel {
            return WorkTestDriveListViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createAllWorkThreadViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): AllWorkThreadViewModel {
            return AllWorkThreadViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createMineMyMessageModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): MineMyMessageModel {
            return MineMyMessageModel(
                    dataManager,
                    compositeDisposable
            )
        }

        private fun createWorkThreadDetailViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): WorkThreadDetailViewModel {
            return WorkThreadDetailViewModel(
                    dataManager,
                    compositeDisposable
            )
        }

        /**
         * Returns the new BusinessDetailViewModel to the Supplier that called it. The store then
         * keeps it under BusinessDetailViewModel's key, so this helper does not run again while
         * that entry exists.
         */
        private fun createBusinessDetailViewModel(
                dataManager: DataManager?,
                compositeDisposable: CompositeDisposable?
        ): BusinessDetailViewModel {
            return BusinessDetailViewModel(
                    dataManager,
                    compositeDisposable
            )
        }
    }

}
