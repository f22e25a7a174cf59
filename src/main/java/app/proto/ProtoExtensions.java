/*
 * Creates fourteen static values, each returned by p_2.g or p_2.f. Every call receives a message
 * type's default instance, a field number from 100 to 104, a wire type and a Java class. All are
 * assigned once in the static block, which reads each type's defaultInstance, so those classes are
 * loaded first.
 */
package app.proto;

import metadata.AppUserService;
import metadata.LoadPageJob;
import metadata.ParticipantDao2;
import metadata.ProtoRoute;
import metadata.ShowService;
import metadata.MapController;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.o_2;
import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

public abstract class ProtoExtensions {

	public static final o_2 mapControllerHeader;
	public static final o_2 protoRouteHeader;
	public static final o_2 protoRouteInt101;
	public static final o_2 appUserServicePoint;
	public static final o_2 appUserServiceInt101;
	public static final o_2 participantEntries;
	public static final o_2 participantFlag;
	public static final o_2 showServiceEntries;
	public static final o_2 syncEventsInt101;
	public static final o_2 syncEventsServices;
	public static final o_2 syncEventsInt103;
	public static final o_2 syncEventsInt104;
	public static final o_2 loadPageJobInt101;
	public static final o_2 loadPageJobServices;
	static {
		MapController mapControllerDefault = MapController.defaultInstance;
		ExploreHeaderListener headerDefault = ExploreHeaderListener.defaultInstance;
		WireFormat$FieldType type = WireFormat$FieldType.MESSAGE;
		// The g calls for message-typed fields pass the same default instance twice: once as the
		// default value and once as the following argument.
		mapControllerHeader = p_2.g(mapControllerDefault, headerDefault, headerDefault, 100, type, ExploreHeaderListener.class);

		ProtoRoute routeDefault = ProtoRoute.defaultInstance;
		protoRouteHeader = p_2.g(routeDefault, headerDefault, headerDefault, 100, type, ExploreHeaderListener.class);

		Integer index = 0;
		WireFormat$FieldType fieldType = WireFormat$FieldType.INT32;
		// Scalar fields pass a boxed 0 or Boolean.FALSE as the default value and null as the next
		// argument, with INT32 or BOOL as the wire type.
		protoRouteInt101 = p_2.g(routeDefault, index, null, 101, fieldType, Integer.class);

		AppUserService serviceDefault = AppUserService.defaultInstance;
		ProtoPoint pointDefault = ProtoPoint.defaultInstance;
		appUserServicePoint = p_2.g(serviceDefault, pointDefault, pointDefault, 100, type, ProtoPoint.class);
		appUserServiceInt101 = p_2.g(serviceDefault, index, null, 101, fieldType, Integer.class);
		// The f calls take no default-value argument. They are used for the AppUserDao and
		// AppUserService message fields.
		participantEntries = p_2.f(ParticipantDao2.defaultInstance, metadata.AppUserDao.defaultInstance, 100, type, metadata.AppUserDao.class);
		participantFlag = p_2.g(ParticipantDao2.defaultInstance, Boolean.FALSE, null, 101, WireFormat$FieldType.BOOL, Boolean.class);
		showServiceEntries = p_2.f(ShowService.defaultInstance, metadata.AppUserDao.defaultInstance, 100, type, metadata.AppUserDao.class);
		syncEventsInt101 = p_2.g(metadata.SyncEventsContinuation.defaultInstance, index, null, 101, fieldType, Integer.class);
		// SyncEventsContinuation gets four fields (101 to 104) and LoadPageJob gets two (101 and
		// 102). Both mix INT32 fields with AppUserService message fields.
		syncEventsServices = p_2.f(metadata.SyncEventsContinuation.defaultInstance, serviceDefault, 102, type, AppUserService.class);
		syncEventsInt103 = p_2.g(metadata.SyncEventsContinuation.defaultInstance, index, null, 103, fieldType, Integer.class);
		syncEventsInt104 = p_2.g(metadata.SyncEventsContinuation.defaultInstance, index, null, 104, fieldType, Integer.class);
		loadPageJobInt101 = p_2.g(LoadPageJob.defaultInstance, index, null, 101, fieldType, Integer.class);
		loadPageJobServices = p_2.f(LoadPageJob.defaultInstance, serviceDefault, 102, type, AppUserService.class);
	}

}
