/*
 * Lets code read the device and app identity fields of AppStatic from either a built message or a
 * builder in progress. Every field has three accessors: a has method, a String getter and a
 * ByteString getter.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The read side of {@code AppStatic} (sixteen proto3 optional strings, fields 1 to 16), shared by
 * the message and its Builder.
 */
public interface AppStaticOrBuilder extends MessageLiteOrBuilder {
    /**
     * has is the only way to tell an unset field from one set to its default value, because the
     * getter returns the default in both cases.
     */
    boolean hasMaIfa();
    String getMaIfa();
    /**
     * The Bytes getter returns the same text encoded as UTF-8.
     */
    ByteString getMaIfaBytes();

    boolean hasMaGaid();
    String getMaGaid();
    ByteString getMaGaidBytes();

    boolean hasMaOaid();
    String getMaOaid();
    ByteString getMaOaidBytes();

    boolean hasMaWaid();
    String getMaWaid();
    ByteString getMaWaidBytes();

    boolean hasMaIdfv();
    String getMaIdfv();
    ByteString getMaIdfvBytes();

    boolean hasMaFingerprintTests();
    String getMaFingerprintTests();
    ByteString getMaFingerprintTestsBytes();

    boolean hasMaDeviceManufacturer();
    String getMaDeviceManufacturer();
    ByteString getMaDeviceManufacturerBytes();

    boolean hasMaDeviceModel();
    String getMaDeviceModel();
    ByteString getMaDeviceModelBytes();

    boolean hasMaOsName();
    String getMaOsName();
    ByteString getMaOsNameBytes();

    boolean hasMaOsVersion();
    String getMaOsVersion();
    ByteString getMaOsVersionBytes();

    boolean hasMaApplicationId();
    String getMaApplicationId();
    ByteString getMaApplicationIdBytes();

    boolean hasMaAppPackageName();
    String getMaAppPackageName();
    ByteString getMaAppPackageNameBytes();

    boolean hasMaAppVersionName();
    String getMaAppVersionName();
    ByteString getMaAppVersionNameBytes();

    boolean hasMaAppInstallationId();
    String getMaAppInstallationId();
    ByteString getMaAppInstallationIdBytes();

    boolean hasMaAppBuildNumber();
    String getMaAppBuildNumber();
    ByteString getMaAppBuildNumberBytes();

    /**
     * The last field; toRequestBuilder fills all sixteen fields through the matching builder
     * setters.
     */
    boolean hasMaClientVersion();
    String getMaClientVersion();
    ByteString getMaClientVersionBytes();
}
