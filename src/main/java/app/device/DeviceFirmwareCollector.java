/*
 * Runs as a coroutine body that writes two entries into the event's content map. One is
 * device_firmware, found by probing a table of system properties that firmwares set. The other is
 * brand, taken from the library build config. invoke creates a new copy bound to the same
 * repository and envelope and runs invokeSuspend straight through. The body never suspends and
 * writes both keys even when no firmware is found, in which case device_firmware is null.
 */
package app.device;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.analytics.EventEnvelope;
import kotlinx.coroutines.CoroutineScope;

// Stores the firmware name of the device and the brand in the event's properties
public final class DeviceFirmwareCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The envelope whose mmEvent.contentObject map receives the results. It is the caller's
     * object, so the caller sees the writes once the body returns.
     */
    public final EventEnvelope $state;
    /**
     * Read only for its build config, which supplies the brand.
     */
    public final AutoDataRepositoryImpl this$0;

    public DeviceFirmwareCollector(Continuation continuation, AutoDataRepositoryImpl autoDataRepositoryImpl, EventEnvelope eventEnvelope) {
        super(2, continuation);
        this.$state = eventEnvelope;
        this.this$0 = autoDataRepositoryImpl;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        AutoDataRepositoryImpl autoDataRepositoryImpl = this.this$0;
        EventEnvelope eventEnvelope = this.$state;
        DeviceFirmwareCollector collector = new DeviceFirmwareCollector(continuation, autoDataRepositoryImpl, eventEnvelope);
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeviceFirmwareCollector collector = (DeviceFirmwareCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is written to the map
        // in that case.
        ResultKt.throwOnFailure(result);
        // Writes go straight into this shared map, and any earlier device_firmware or brand entry
        // is replaced.
        Map map = this.$state.mmEvent.contentObject;
        AutoDataRepositoryImpl autoDataRepositoryImpl = this.this$0;
        // System property that a firmware sets, mapped to the firmware's name
        Map hashMap = new HashMap();
        hashMap.put("ro.miui.ui.version.name", "MIUI");
        hashMap.put("ro.build.version.emui", "EMUI");
        hashMap.put("ro.oxygen.version", "OxygenOS");
        hashMap.put("ro.build.version.realmeui", "Realme UI");
        hashMap.put("ro.build.version.opporom", "ColorOs");
        hashMap.put("ro.build.version.samsung", "One UI");
        hashMap.put("ro.semc.version.cust", "Xperia UI");
        hashMap.put("ro.lge.ui.version", "LG UX");
        hashMap.put("ro.build.zenui.version", "ZenUI");
        hashMap.put("ro.build.sense.version", "HTC Sense");
        hashMap.put("ro.lenovo.ui.version", "Vibe UI");
        hashMap.put("ro.build.motocare.version", "Moto UI");
        hashMap.put("ro.build.version.nokia", "Nokia UI");
        hashMap.put("ro.smartisan.version", "Smartisan OS");
        hashMap.put("ro.vivo.os.version", "FuntouchOS");
        hashMap.put("ro.build.sharp.ui.version", "Sharp UI");
        hashMap.put("ro.build.mifavor_version", "MiFavor UI");
        hashMap.put("ro.build.tcl.ui.version", "TCL UI");
        hashMap.put("ro.xos.version", "XOS");
        hashMap.put("ro.build.version.bb", "BlackBerry UI");
        hashMap.put("ro.build.nubia_ui_version", "Nubia UI");
        hashMap.put("ro.build.version.panasonic", "Panasonic UI");
        hashMap.put("ro.build.version.rogue", "Razer UI");
        hashMap.put("ro.abc.version", "ABC ROM");
        hashMap.put("ro.aex.device", "AospExtended");
        hashMap.put("ro.aim.version", "AIM");
        hashMap.put("ro.aicp.version", "AICP");
        hashMap.put("ro.aokp.version", "AOKP");
        hashMap.put("ro.aosip.version", "AOSiP");
        hashMap.put("ro.aosp-caf.version", "AOSP-CAF");
        hashMap.put("ro.aokp.version", "AOKP");
        hashMap.put("ro.aos.version", "AtomicOS");
        hashMap.put("ro.aquarios.version", "AquariOS");
        hashMap.put("beltz", "Beltz");
        hashMap.put("ro.benzo.version", "Benzo");
        hashMap.put("ro.broken.version", "Broken");
        hashMap.put("ro.bliss.version", "Bliss");
        hashMap.put("ro.carbon.version", "Carbon");
        hashMap.put("ro.crdroid.version", "CrDroid");
        hashMap.put("ro.citrus.version", "Citrus");
        hashMap.put("ro.cos.version", "Cosmic");
        hashMap.put("ro.aoscp.version", "CypherOS");
        hashMap.put("ro.cardinal.version", "Cardinal-AOSP");
        hashMap.put("ro.dnd.version", "DarkNess reDefined");
        hashMap.put("ro.deso.version", "Desolation");
        hashMap.put("ro.du.version", "Dirty Unicorns");
        hashMap.put("ro.discovery.version", "Discovery ROM");
        hashMap.put("ro.eucos.version", "EuclideanOS");
        hashMap.put("ro.evervolv.version", "Evervolv");
        hashMap.put("ro.exodus.version", "Exodus");
        hashMap.put("ro.fh.version", "FireHound");
        hashMap.put("ro.gzosp.version", "GZOSP");
        hashMap.put("ro.xos.version", "halogenOS");
        hashMap.put("ro.ibrokemy.version", "ibrokemylineage");
        hashMap.put("exampledev", "exampledev's Unofficial Lineage");
        hashMap.put("ro.jos.version", "jancokOS");
        hashMap.put("ro.jdc.version", "JDCTeam AOSP");
        hashMap.put("ro.krexus.version", "Krexus");
        hashMap.put("ro.legendrom.version", "LegendROM");
        hashMap.put("ro.lineageoms.version", "LineageOMS");
        hashMap.put("ro.liquid.version", "Liquid Remix");
        hashMap.put("ro.nougat.version", "LiquidNougat");
        hashMap.put("ro.ld.version", "LiquidDeathOS");
        hashMap.put("ro.lluvia.version", "LLuviaOS");
        hashMap.put("ro.mados.version", "madOS");
        hashMap.put("ro.mk.version", "Mokee");
        hashMap.put("ro.nitrogen.version", "Nitrogen-OS");
        hashMap.put("ro.nlos.version", "NLOS");
        hashMap.put("ro.noob.version", "noobbuilds");
        hashMap.put("ro.nuclear.version", "NucleaROM");
        hashMap.put("ro.to.version", "OctOS");
        hashMap.put("ro.omni.version", "OmniROM");
        hashMap.put("ro.ownrom.version", "OwnROM");
        hashMap.put("ro.pa.version", "Paranoid Android");
        hashMap.put("ro.fusion.version", "Pure Fusion");
        hashMap.put("ro.pure.version", "Pure Nexus");
        hashMap.put("ro.rr.device", "Resurrection Remix");
        hashMap.put("ro.saosp.version", "SimpleAOSP");
        hashMap.put("ro.statix.version", "StatiXOS");
        hashMap.put("ro.screwd.version", "Screw'd");
        hashMap.put("ro.tesla.version", "Tesla");
        hashMap.put("ro.tipsy.version", "Tipsy");
        hashMap.put("ro.tugapower.version", "TugaPower ROM");
        hashMap.put("twisted_", "Twisted");
        hashMap.put("uber_", "Uber ROM");
        hashMap.put("ro.unholy.version", "Unholy");
        hashMap.put("ro.validus.version", "Validus");
        hashMap.put("ro.vanilla.version", "Vanilla");
        hashMap.put("vanir_", "Vanir");
        hashMap.put("ro.velvet.version", "Belbet");
        hashMap.put("ro.vertex.version", "Vertex");
        hashMap.put("ro.viper.version", "ViperOS");
        hashMap.put("ro.xenonhd.device", "XenonHD");
        hashMap.put("ro.xpe.version", "XPerience");
        hashMap.put("ro.yaosp.version", "YAOSP");
        hashMap.put("ro.zephyr.version", "ZephyrOS");
        // HashMap iteration order is not insertion order. When several of these properties are set
        // on one device, hash order decides which one wins, not the order of the table above.
        Iterator iterator = hashMap.entrySet().iterator();
        String firmware;
        // The first property with a non-empty value names the firmware
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass so an empty value read for one entry can't carry into the next
            // one or into the result. When the iterator runs out, the loop exits with firmware
            // null.
            firmware = null;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String property = (String) entry.getKey();
            // Throws if a table key is null; no key in the table above is null.
            Intrinsics.checkNotNullParameter(property, "property");
            boolean isEmpty = false;
            try {
                // android.os.SystemProperties is hidden, so it is read through reflection
                Method declaredMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
                // The static get is called with a null receiver and returns the property's text.
                // An unset property reads as an empty string.
                Object value = declaredMethod != null ? declaredMethod.invoke(null, new Object[]{property}) : null;
                if (value instanceof String) {
                    firmware = (String) value;
                }
            } catch (Throwable throwable) {
                // Any reflection failure, such as the class or method being unavailable, is
                // swallowed. The failure object is built and dropped, firmware stays null and the
                // loop moves on to the next property.
                ResultKt.createFailure(throwable);
            }
            // Null and empty both count as misses, so only a property holding at least one
            // character ends the search.
            if (firmware == null || firmware.length() == 0) {
                isEmpty = true;
            }
            if (!isEmpty) {
                // Puts the table's firmware name before the raw property value. For example, an
                // entry named N whose property reads 5.1 yields N 5.1.
                firmware = entry.getValue() + " " + firmware;
                break;
            }
        }
        // Stored even when null, so the key is present after this line whether or not any firmware
        // matched.
        map.put("device_firmware", firmware);
        // Read from the repository's build config rather than from any system property.
        map.put("brand", autoDataRepositoryImpl.getLibBuildConfig().getBrand());
        // Returned as the coroutine's result; the suspended marker held in coroutineSingletons is
        // never returned.
        return Unit.INSTANCE;
    }
}
