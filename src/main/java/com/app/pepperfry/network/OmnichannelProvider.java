/*
 * Acts as a hand-built service locator for the omnichannel screens. It creates one OmnichannelApi
 * from NetworkManager's Retrofit and keeps NetworkManager's scheduler provider, and each nested
 * holder exposes a lazily built ViewModel factory wired to a repository and those schedulers. Java
 * initializes a nested holder only when it is first touched, and each Lazy builds its factory only
 * on the first getValue, so no factory exists until a screen asks for it. The form holders share
 * one consultation repository owned by FormsHolder. The mobile verification holder creates its own
 * API from the same Retrofit, and the place suggestion factory uses no API.
 */
package com.app.pepperfry.network;

import com.app.pepperfry.common.network.BackendHost;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.app.pepperfry.base.NetworkManager;
import com.app.pepperfry.network.scheduler.SchedulerProvider;
import com.app.pepperfry.bookfreeconsultation.ConsultationContract;
import com.app.pepperfry.bookfreeconsultation.ConsultationRepoImpl;
import com.app.pepperfry.bookfreeconsultation.details.ConsultationFactoryProvider;
import com.app.pepperfry.bookappointment.ui.BookAppointmentViewModelFactory;
import com.app.pepperfry.bookfreeconsultation.BookFreeConsultationViewModelFactory;
import com.app.pepperfry.forms.eventrsvp.EventRsvpViewModelFactory;
import com.app.pepperfry.forms.getlocation.GetLocationViewModelFactory;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationApi;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationContract;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationRepoImpl;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationVMF;
import com.app.pepperfry.omnichannel.landing.repovm.OcLandingContract;
import com.app.pepperfry.omnichannel.landing.repovm.OcLandingRepoImpl;
import com.app.pepperfry.omnichannel.landing.repovm.OcLandingViewModelFactory;
import com.app.pepperfry.omnichannel.listing2.OmniChannelContract;
import com.app.pepperfry.omnichannel.listing2.OmniChannelRepoImpl;
import com.app.pepperfry.omnichannel.listing2.OmniChannelViewModelFactory;
import com.app.pepperfry.studio.locator.StudioLocatorContract;
import com.app.pepperfry.studio.locator.StudioLocatorRepoImpl;
import com.app.pepperfry.studio.locator.StudioLocatorViewModelFactory;
import com.app.pepperfry.placesuggest.PlaceSuggestContract;
import com.app.pepperfry.placesuggest.PlaceSuggestViewModelFactory;
import com.app.pepperfry.placesuggest.PlacesPredictionFetcher;
import com.app.pepperfry.omnichannel.vip.repovm.OcVipContract;
import com.app.pepperfry.omnichannel.vip.repovm.OcVipRepoImpl;
import com.app.pepperfry.omnichannel.vip.repovm.OcVipViewModelFactory;

public final class OmnichannelProvider {
    /**
     * The constructor sets nothing, so this instance carries no state; every shared object lives
     * in static fields reached through static getters.
     */
    public static final OmnichannelProvider instance = new OmnichannelProvider();
    /**
     * Assigned once in the static block. The listing, VIP, studio locator, landing and forms
     * repositories all read it through getApi.
     */
    private static final OmnichannelApi api;
    /**
     * Every factory except the place suggestion one receives this through getClient, so those
     * screens share the same scheduler provider.
     */
    private static final SchedulerProvider client;

    private OmnichannelProvider() {
    }

    static {
        NetworkManager networkManager = NetworkManager.instance;
        // Runs the first time OmnichannelProvider is used. If NetworkManager cannot supply a
        // Retrofit here, the class fails to initialize and every later access to it throws.
        api = NetworkManager.getRetrofit().create(OmnichannelApi.class);
        NetworkManager networkManager2 = NetworkManager.instance;
        client = NetworkManager.getScheduler();
    }

    // Shared API service and scheduler provider
    public static OmnichannelApi getApi() {
        return api;
    }

    public static SchedulerProvider getClient() {
        return client;
    }

    public static final class ListingHolder {
        public static final ListingHolder instance = new ListingHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ListingHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/listing/repovm/OCListingVMF;"))};
        /**
         * Built on the first getValue and reused after that; Kotlin's default lazy is
         * synchronized, so concurrent first reads still build only one factory. The lambda calls
         * getApi and getClient only at that moment, which guarantees the outer static block has
         * already run.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new OmniChannelViewModelFactory((OmniChannelContract.OmniChannelRepo) new OmniChannelRepoImpl(OmnichannelProvider.getApi()), OmnichannelProvider.getClient()));

        private ListingHolder() {
        }
    }

    public static final class VipHolder {
        public static final VipHolder instance = new VipHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VipHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/vip/repovm/OCVipVMF;"))};
        /**
         * Follows the listing pattern: one OcVipRepoImpl over the shared API plus the shared
         * schedulers, both created on the first getValue.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new OcVipViewModelFactory((OcVipContract.Repository) new OcVipRepoImpl(OmnichannelProvider.getApi()), OmnichannelProvider.getClient()));

        private VipHolder() {
        }
    }

    public static final class StudioLocatorHolder {
        public static final StudioLocatorHolder instance = new StudioLocatorHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudioLocatorHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/studiolocator/StudioLocatorVMF;"))};
        /**
         * The studio locator repository gets its own instance over the shared API, so it shares no
         * repository state with the listing or VIP factories.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new StudioLocatorViewModelFactory((StudioLocatorContract.StudioLocatorRepo) new StudioLocatorRepoImpl(OmnichannelProvider.getApi()), OmnichannelProvider.getClient()));

        private StudioLocatorHolder() {
        }
    }

    /**
     * Initializing this class builds the shared forms repository. Its nested holders initialize
     * separately, so touching FormsHolder alone builds none of their factories.
     */
    public static final class FormsHolder {
        public static final FormsHolder instance = new FormsHolder();
        /**
         * Created eagerly when FormsHolder loads. Every nested forms factory shares this one
         * consultation repository.
         */
        private static final ConsultationContract.Repository formsRepository = new ConsultationRepoImpl(OmnichannelProvider.getApi());

        private FormsHolder() {
        }

        /**
         * Each nested form holder's lambda calls this, so the first form factory to be built also
         * triggers FormsHolder's initialization and with it the repository.
         */
        public static ConsultationContract.Repository getFormsRepository() {
            return formsRepository;
        }

        public static final class BfcDetailsHolder {
            public static final BfcDetailsHolder instance = new BfcDetailsHolder();
            static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BfcDetailsHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/bookfreeconsultation/details/BFCDetailsVMF;"))};
            /**
             * The details screen uses ConsultationFactoryProvider as its factory. Like its
             * siblings, it receives the shared forms repository rather than building a new one.
             */
            public static final Lazy vmFactory = LazyKt.lazy(() -> new ConsultationFactoryProvider(FormsHolder.getFormsRepository(), OmnichannelProvider.getClient()));

            private BfcDetailsHolder() {
            }
        }

        public static final class BookFreeConsultationHolder {
            public static final BookFreeConsultationHolder instance = new BookFreeConsultationHolder();
            static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookFreeConsultationHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/bookfreeconsultation/BookFreeConsultationVMF;"))};
            /**
             * Shares the same repository object as the details, location, RSVP and appointment
             * factories, so any state that repository holds is visible to all of them.
             */
            public static final Lazy vmFactory = LazyKt.lazy(() -> new BookFreeConsultationViewModelFactory(FormsHolder.getFormsRepository(), OmnichannelProvider.getClient()));

            private BookFreeConsultationHolder() {
            }
        }

        public static final class GetLocationHolder {
            public static final GetLocationHolder instance = new GetLocationHolder();
            static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GetLocationHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/getlocation/GetLocationVMF;"))};
            public static final Lazy vmFactory = LazyKt.lazy(() -> new GetLocationViewModelFactory(FormsHolder.getFormsRepository(), OmnichannelProvider.getClient()));

            private GetLocationHolder() {
            }
        }

        public static final class EventRsvpHolder {
            public static final EventRsvpHolder instance = new EventRsvpHolder();
            static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventRsvpHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/eventrsvp/EventRsvpVMF;"))};
            public static final Lazy vmFactory = LazyKt.lazy(() -> new EventRsvpViewModelFactory(FormsHolder.getFormsRepository(), OmnichannelProvider.getClient()));

            private EventRsvpHolder() {
            }
        }

        /**
         * Unlike its sibling holders, this one keeps vmFactory private and exposes it only through
         * the typed getter below.
         */
        public static final class BookAppointmentHolder {
            static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BookAppointmentHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/bookappointment/BookAppointmentVMF;"))};
            public static final BookAppointmentHolder instance = new BookAppointmentHolder();
            private static final Lazy vmFactory = LazyKt.lazy(() -> new BookAppointmentViewModelFactory(FormsHolder.getFormsRepository(), OmnichannelProvider.getClient()));

            private BookAppointmentHolder() {
            }

            /**
             * Returns the lazily built BookAppointmentViewModelFactory: the first call builds it
             * from the shared forms repository and schedulers, and later calls return the same
             * object. The cast holds because the lambda constructs only that type.
             */
            public static BookAppointmentViewModelFactory getBookAppointmentRepository() {
                return (BookAppointmentViewModelFactory) vmFactory.getValue();
            }
        }
    }

    public static final class PlaceSuggestHolder {
        public static final PlaceSuggestHolder instance = new PlaceSuggestHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaceSuggestHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/studiolocator/placesuggest/PlaceSuggestVMF;"))};
        /**
         * Needs neither the shared API nor the schedulers; on the first getValue, the factory
         * receives only a new PlacesPredictionFetcher.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new PlaceSuggestViewModelFactory((PlaceSuggestContract.PredictionFetcher) new PlacesPredictionFetcher()));

        private PlaceSuggestHolder() {
        }
    }

    public static final class LandingHolder {
        public static final LandingHolder instance = new LandingHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LandingHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/landing/repovm/OCLandingVMF;"))};
        /**
         * Repository over the shared API. The baseUrl kept by this holder is not passed into the
         * factory or its repository.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new OcLandingViewModelFactory((OcLandingContract.Repository) new OcLandingRepoImpl(OmnichannelProvider.getApi()), OmnichannelProvider.getClient()));
        /**
         * Path that getBaseUrl appends to the site host. It is static, so all callers share one
         * value until setBaseUrl replaces it.
         */
        private static String baseUrl = "";

        private LandingHolder() {
        }

        public static void setBaseUrl(String str) {
            // A null argument throws before the assignment runs, so baseUrl can never become null.
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            baseUrl = str;
        }

        // Site host followed by the stored path
        public static String getBaseUrl() {
            // Concatenates on every call, so a later setBaseUrl shows up in the next result. For
            // example, after setBaseUrl("/studios") this returns the host string followed by
            // /studios.
            return BackendHost.of("https://www.shop.example") + baseUrl;
        }
    }

    public static final class MobileVerificationHolder {
        public static final MobileVerificationHolder instance = new MobileVerificationHolder();
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MobileVerificationHolder.class), "vmFactory", "getVmFactory()Lcom/app/pepperfry/omnichannel/forms/mobileverification/MobileVerificationVMF;"))};
        /**
         * A separate Retrofit service for mobile verification, created when this holder first
         * initializes and never taken from OmnichannelProvider.getApi.
         */
        private static final MobileVerificationApi api = NetworkManager.getRetrofit().create(MobileVerificationApi.class);
        /**
         * The repository reads this holder's own API, while the schedulers still come from
         * OmnichannelProvider, so building this factory also initializes the outer class.
         */
        public static final Lazy vmFactory = LazyKt.lazy(() -> new MobileVerificationVMF((MobileVerificationContract.Repository) new MobileVerificationRepoImpl(MobileVerificationHolder.getApi()), OmnichannelProvider.getClient()));

        private MobileVerificationHolder() {
        }

        public static MobileVerificationApi getApi() {
            return api;
        }
    }
}
