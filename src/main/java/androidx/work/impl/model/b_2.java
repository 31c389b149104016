/*
 * One class implements several single-method callback interfaces, and int a picks which static
 * target each method forwards to. A caller builds one instance with the selector that fits the
 * interface it needs and never changes it, since a is final. Some methods ignore a entirely.
 * Selectors a method does not list fall to that method's default case.
 */
package androidx.work.impl.model;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.applovin.impl.d3;
import com.applovin.impl.k3;
import com.applovin.impl.m3;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u2;
import com.applovin.impl.y4;
import com.sysalor.ad.admob.AdMobLoader;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.mediapipe.proto.MediaPipeLoggingProto;

import java.util.List;

/**
 * For a given instance, only the interface methods whose switch covers its selector reach a
 * specific target; the others fall to their default.
 */
public final class b_2 implements Function, k3.a_2, MuteThisAdListener, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation {

	// Selects which delegate the interface methods forward to
	public final int a;

	public b_2(int a) {
        this.a = a;
    }

	/**
	 * This method ignores the selector: every instance unboxes the argument as a Long and returns
	 * m3.c of it.
	 */
	@Override
	public Object a(Object obj) {
		return m3.c((Long) obj);
	}

	@Override // androidx.arch.core.util.Function
	public Object apply(Object obj) {
		// Selectors 2, 17 to 21, 23 and any unlisted value reach the default case. That case casts
		// the input to a MediaPipe log extension, so such an instance must only get that type
		// here.
		switch (this.a) {
			case 0:
				return WorkSpec.a((List) obj);
			case 1:
				return d3.i((y4) obj);
			// Selectors 3 to 9 each map a y4 to a different getter on the ad class b_2, and
			// selectors 11 to 16 do the same on u2.
			case 3:
				return com.applovin.impl.sdk.ad.b_2.O((y4) obj);
			case 4:
				return com.applovin.impl.sdk.ad.b_2.J((y4) obj);
			case 5:
				return com.applovin.impl.sdk.ad.b_2.P((y4) obj);
			case 6:
				return com.applovin.impl.sdk.ad.b_2.I((y4) obj);
			case 7:
				return com.applovin.impl.sdk.ad.b_2.B((y4) obj);
			case 8:
				return com.applovin.impl.sdk.ad.b_2.u((y4) obj);
			case 9:
				return com.applovin.impl.sdk.ad.b_2.z((y4) obj);
			case 10:
				return AppLovinNativeAdImpl.u((y4) obj);
			case 11:
				return u2.t((y4) obj);
			case 12:
				return u2.w((y4) obj);
			case 13:
				return u2.v((y4) obj);
			case 14:
				return u2.x((y4) obj);
			case 15:
				return u2.z((y4) obj);
			case 16:
				return u2.u((y4) obj);
			case 22:
				return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
			case 24:
				// Cases 24 and the default serialise a protobuf message to its wire bytes, which
				// lets this instance act as a data-transport payload transformer.
				return ((MessagingClientEventExtension) obj).toByteArray();
			default:
				return ((MediaPipeLoggingProto.MediaPipeLogExtension) obj).toByteArray();
		}
	}

	/**
	 * Builds a library-version string from a Context. Selectors 18, 19 and 20 pick a specific
	 * FirebaseCommonRegistrar helper, and any other value uses helper a.
	 */
	@Override
	public String extract(Object obj) {
		switch (this.a) {
			case 18:
				return FirebaseCommonRegistrar.c((Context) obj);
			case 19:
				return FirebaseCommonRegistrar.b((Context) obj);
			case 20:
				return FirebaseCommonRegistrar.d((Context) obj);
			default:
				return FirebaseCommonRegistrar.a((Context) obj);
		}
	}

	/**
	 * Muting an ad always triggers AdMobLoader's empty destroy callback, whatever the selector.
	 */
	@Override
	public void onAdMuted() {
		AdMobLoader.runEmptyDestroyCallback();
	}

	/**
	 * The SuccessContinuation path. Selector 25 takes a ConfigContainer, while 26 and every other
	 * value take a fetch response, so the argument type must match the chosen selector.
	 */
	@Override
	public Task then(Object obj) {
		switch (this.a) {
			case 25:
				return FirebaseRemoteConfig.c((ConfigContainer) obj);
			case 26:
				return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
			default:
				return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
		}
	}

	/**
	 * Every instance forwards the finished Task to FcmBroadcastProcessor.c, whatever the selector.
	 */
	@Override
	public Object then(Task task) {
		return FcmBroadcastProcessor.c(task);
	}
}
