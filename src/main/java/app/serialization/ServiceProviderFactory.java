/*
 * Produces one value per invoke call, picked by a fixed caseId: serializer descriptors, serializer
 * adapters, provider lists, fresh containers and settings, a plugin key, a logged message, or
 * plain Unit or null. Nothing is cached, so cases that construct objects return a new instance on
 * each call and callers never share it. Any caseId outside 0 to 16 ends in the default branch.
 */
package app.serialization;

import app.adapters.ADAPTER;
import app.attributes.KeyFactory;
import app.collections.ListUtils;
import app.config.Settings;
import app.config.SettingsBuilder;
import app.elements.EntrySerializer;
import app.elements.ItemSerializer;
import app.functions.Thunk;
import app.logging.AppLogger;
import app.plugins.PluginProvider;
import app.reflect.PropertyReference;
import app.runtime.CompositionLocalKey;
import app.sequences.SequenceUtils;
import app.services.ServiceProvider;
import app.state.StateHolder;
import app.theme.ThemeLocals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

import kotlin.Unit;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class ServiceProviderFactory implements Thunk {
    public final int caseId;

    public ServiceProviderFactory(int i) {
        this.caseId = i;
    }

    // The case id chosen at construction selects which value is produced.
    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return JsonPrimitiveObject.descriptor;
            case 1:
                return ListSerializerObject.descriptor;
            case 2:
                // Cases 2 and 3 differ only in which element serializer the ADAPTER wraps.
                return new ADAPTER(ItemSerializer.INSTANCE, 0);
            case 3:
                return new ADAPTER(EntrySerializer.INSTANCE, 0);
            case 4:
                {
                    Iterator iterator;
                    // The provider list is built from a fixed one-element array. Any Throwable
                    // raised while building its iterator is rethrown as ServiceConfigurationError,
                    // with the original as its cause.
                    try {
                        iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is drained once into a list before toReadOnlyList wraps it.
                    return ListUtils.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
                }
            case 5:
                {
                    Iterator iterator;
                    try {
                        // This case follows the same path over an empty array, so it yields an
                        // empty list.
                        iterator = Arrays.asList(new PluginProvider[0]).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return ListUtils.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
                }
            case 6:
                {
                    // Reading the static field makes the JVM initialize RouteMapFragment if that
                    // has not happened yet, and the case itself returns only Unit.
                    PropertyReference[] properties = RouteMapFragment.delegatedProperties;
                    return Unit.INSTANCE;
                }
            case 7:
                return new StateHolder();
            case 8:
                AppLogger.logger.log("Close Channel SDK register properties success");
                return Unit.INSTANCE;
            case 9:
                {
                    CompositionLocalKey localKey = ThemeLocals.localKey;
                    // This case returns null rather than Unit after reading ThemeLocals.localKey,
                    // so callers must accept a null result.
                    return null;
                }
            case 10:
                {
                    SettingsBuilder builder = new SettingsBuilder();
                    // Case 10 fills Settings from a fresh SettingsBuilder, while the default
                    // branch uses the no-argument constructor.
                    return new Settings(builder);
                }
            case 11:
                return KeyFactory.create("io.ktor.client.plugins.SaveBody");
            case 12:
                return Unit.INSTANCE;
            case 13:
                return new io.ktor.utils.io.m_2();
            case 14:
                return new LinkedHashMap<>();
            case 15:
                // Cases 15 and 16 both return a new empty ArrayList on each call.
                return new ArrayList<>();
            case 16:
                return new ArrayList<>();
            default:
                return new Settings();
        }
    }
}
