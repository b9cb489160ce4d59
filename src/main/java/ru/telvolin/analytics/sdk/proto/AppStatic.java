package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppStatic
        extends GeneratedMessageLite<AppStatic, AppStatic.Builder>
        implements AppStaticOrBuilder {
    private static final AppStatic DEFAULT_INSTANCE;

    public static final int MA_IFA_FIELD_NUMBER = 1;
    private String maIfa_;

    public static final int MA_GAID_FIELD_NUMBER = 2;
    private String maGaid_;

    public static final int MA_OAID_FIELD_NUMBER = 3;
    private String maOaid_;

    public static final int MA_WAID_FIELD_NUMBER = 4;
    private String maWaid_;

    public static final int MA_IDFV_FIELD_NUMBER = 5;
    private String maIdfv_;

    public static final int MA_FINGERPRINT_TESTS_FIELD_NUMBER = 6;
    private String maFingerprintTests_;

    public static final int MA_DEVICE_MANUFACTURER_FIELD_NUMBER = 7;
    private String maDeviceManufacturer_;

    public static final int MA_DEVICE_MODEL_FIELD_NUMBER = 8;
    private String maDeviceModel_;

    public static final int MA_OS_NAME_FIELD_NUMBER = 9;
    private String maOsName_;

    public static final int MA_OS_VERSION_FIELD_NUMBER = 10;
    private String maOsVersion_;

    public static final int MA_APPLICATION_ID_FIELD_NUMBER = 11;
    private String maApplicationId_;

    public static final int MA_APP_PACKAGE_NAME_FIELD_NUMBER = 12;
    private String maAppPackageName_;

    public static final int MA_APP_VERSION_NAME_FIELD_NUMBER = 13;
    private String maAppVersionName_;

    public static final int MA_APP_INSTALLATION_ID_FIELD_NUMBER = 14;
    private String maAppInstallationId_;

    public static final int MA_APP_BUILD_NUMBER_FIELD_NUMBER = 15;
    private String maAppBuildNumber_;

    public static final int MA_CLIENT_VERSION_FIELD_NUMBER = 16;
    private String maClientVersion_;

    public static AppStatic parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AppStatic, Builder> implements
            AppStaticOrBuilder {
        public Builder(int ignored) {
            this();
        }

        private Builder() {
            super(AppStatic.defaultInstance());
        }

        @Override
        public String getMaAppBuildNumber() {
            return instance.getMaAppBuildNumber();
        }

        @Override
        public ByteString getMaAppBuildNumberBytes() {
            return instance.getMaAppBuildNumberBytes();
        }

        @Override
        public String getMaAppInstallationId() {
            return instance.getMaAppInstallationId();
        }

        @Override
        public ByteString getMaAppInstallationIdBytes() {
            return instance.getMaAppInstallationIdBytes();
        }

        @Override
        public String getMaAppPackageName() {
            return instance.getMaAppPackageName();
        }

        @Override
        public ByteString getMaAppPackageNameBytes() {
            return instance.getMaAppPackageNameBytes();
        }

        @Override
        public String getMaAppVersionName() {
            return instance.getMaAppVersionName();
        }

        @Override
        public ByteString getMaAppVersionNameBytes() {
            return instance.getMaAppVersionNameBytes();
        }

        @Override
        public String getMaApplicationId() {
            return instance.getMaApplicationId();
        }

        @Override
        public ByteString getMaApplicationIdBytes() {
            return instance.getMaApplicationIdBytes();
        }

        @Override
        public String getMaClientVersion() {
            return instance.getMaClientVersion();
        }

        @Override
        public ByteString getMaClientVersionBytes() {
            return instance.getMaClientVersionBytes();
        }

        @Override
        public String getMaDeviceManufacturer() {
            return instance.getMaDeviceManufacturer();
        }

        @Override
        public ByteString getMaDeviceManufacturerBytes() {
            return instance.getMaDeviceManufacturerBytes();
        }

        @Override
        public String getMaDeviceModel() {
            return instance.getMaDeviceModel();
        }

        @Override
        public ByteString getMaDeviceModelBytes() {
            return instance.getMaDeviceModelBytes();
        }

        @Override
        public String getMaFingerprintTests() {
            return instance.getMaFingerprintTests();
        }

        @Override
        public ByteString getMaFingerprintTestsBytes() {
            return instance.getMaFingerprintTestsBytes();
        }

        @Override
        public String getMaGaid() {
            return instance.getMaGaid();
        }

        @Override
        public ByteString getMaGaidBytes() {
            return instance.getMaGaidBytes();
        }

        @Override
        public String getMaIdfv() {
            return instance.getMaIdfv();
        }

        @Override
        public ByteString getMaIdfvBytes() {
            return instance.getMaIdfvBytes();
        }

        @Override
        public String getMaIfa() {
            return instance.getMaIfa();
        }

        @Override
        public ByteString getMaIfaBytes() {
            return instance.getMaIfaBytes();
        }

        @Override
        public String getMaOaid() {
            return instance.getMaOaid();
        }

        @Override
        public ByteString getMaOaidBytes() {
            return instance.getMaOaidBytes();
        }

        @Override
        public String getMaOsName() {
            return instance.getMaOsName();
        }

        @Override
        public ByteString getMaOsNameBytes() {
            return instance.getMaOsNameBytes();
        }

        @Override
        public String getMaOsVersion() {
            return instance.getMaOsVersion();
        }

        @Override
        public ByteString getMaOsVersionBytes() {
            return instance.getMaOsVersionBytes();
        }

        @Override
        public String getMaWaid() {
            return instance.getMaWaid();
        }

        @Override
        public ByteString getMaWaidBytes() {
            return instance.getMaWaidBytes();
        }

        @Override
        public boolean hasMaAppBuildNumber() {
            return instance.hasMaAppBuildNumber();
        }

        @Override
        public boolean hasMaAppInstallationId() {
            return instance.hasMaAppInstallationId();
        }

        @Override
        public boolean hasMaAppPackageName() {
            return instance.hasMaAppPackageName();
        }

        @Override
        public boolean hasMaAppVersionName() {
            return instance.hasMaAppVersionName();
        }

        @Override
        public boolean hasMaApplicationId() {
            return instance.hasMaApplicationId();
        }

        @Override
        public boolean hasMaClientVersion() {
            return instance.hasMaClientVersion();
        }

        @Override
        public boolean hasMaDeviceManufacturer() {
            return instance.hasMaDeviceManufacturer();
        }

        @Override
        public boolean hasMaDeviceModel() {
            return instance.hasMaDeviceModel();
        }

        @Override
        public boolean hasMaFingerprintTests() {
            return instance.hasMaFingerprintTests();
        }

        @Override
        public boolean hasMaGaid() {
            return instance.hasMaGaid();
        }

        @Override
        public boolean hasMaIdfv() {
            return instance.hasMaIdfv();
        }

        @Override
        public boolean hasMaIfa() {
            return instance.hasMaIfa();
        }

        @Override
        public boolean hasMaOaid() {
            return instance.hasMaOaid();
        }

        @Override
        public boolean hasMaOsName() {
            return instance.hasMaOsName();
        }

        @Override
        public boolean hasMaOsVersion() {
            return instance.hasMaOsVersion();
        }

        @Override
        public boolean hasMaWaid() {
            return instance.hasMaWaid();
        }

        public Builder clearMaAppBuildNumber() {
            copyOnWrite();
            AppStatic.resetMaAppBuildNumber(instance);
            return this;
        }

        public Builder clearMaAppInstallationId() {
            copyOnWrite();
            AppStatic.resetMaAppInstallationId(instance);
            return this;
        }

        public Builder clearMaAppPackageName() {
            copyOnWrite();
            AppStatic.resetMaAppPackageName(instance);
            return this;
        }

        public Builder clearMaAppVersionName() {
            copyOnWrite();
            AppStatic.resetMaAppVersionName(instance);
            return this;
        }

        public Builder clearMaApplicationId() {
            copyOnWrite();
            AppStatic.resetMaApplicationId(instance);
            return this;
        }

        public Builder clearMaClientVersion() {
            copyOnWrite();
            AppStatic.resetMaClientVersion(instance);
            return this;
        }

        public Builder clearMaDeviceManufacturer() {
            copyOnWrite();
            AppStatic.resetMaDeviceManufacturer(instance);
            return this;
        }

        public Builder clearMaDeviceModel() {
            copyOnWrite();
            AppStatic.resetMaDeviceModel(instance);
            return this;
        }

        public Builder clearMaFingerprintTests() {
            copyOnWrite();
            AppStatic.resetMaFingerprintTests(instance);
            return this;
        }

        public Builder clearMaGaid() {
            copyOnWrite();
            AppStatic.resetMaGaid(instance);
            return this;
        }

        public Builder clearMaIdfv() {
            copyOnWrite();
            AppStatic.resetMaIdfv(instance);
            return this;
        }

        public Builder clearMaIfa() {
            copyOnWrite();
            AppStatic.resetMaIfa(instance);
            return this;
        }

        public Builder clearMaOaid() {
            copyOnWrite();
            AppStatic.resetMaOaid(instance);
            return this;
        }

        public Builder clearMaOsName() {
            copyOnWrite();
            AppStatic.resetMaOsName(instance);
            return this;
        }

        public Builder clearMaOsVersion() {
            copyOnWrite();
            AppStatic.resetMaOsVersion(instance);
            return this;
        }

        public Builder clearMaWaid() {
            copyOnWrite();
            AppStatic.resetMaWaid(instance);
            return this;
        }

        public Builder setMaAppBuildNumber(
                String value) {
            copyOnWrite();
            assignMaAppBuildNumber(instance, value);
            return this;
        }

        public Builder setMaAppBuildNumberBytes(
                ByteString value) {
            copyOnWrite();
            assignMaAppBuildNumberBytes(instance, value);
            return this;
        }

        public Builder setMaAppInstallationId(
                String value) {
            copyOnWrite();
            assignMaAppInstallationId(instance, value);
            return this;
        }

        public Builder setMaAppInstallationIdBytes(
                ByteString value) {
            copyOnWrite();
            assignMaAppInstallationIdBytes(instance, value);
            return this;
        }

        public Builder setMaAppPackageName(
                String value) {
            copyOnWrite();
            assignMaAppPackageName(instance, value);
            return this;
        }

        public Builder setMaAppPackageNameBytes(
                ByteString value) {
            copyOnWrite();
            assignMaAppPackageNameBytes(instance, value);
            return this;
        }

        public Builder setMaAppVersionName(
                String value) {
            copyOnWrite();
            assignMaAppVersionName(instance, value);
            return this;
        }

        public Builder setMaAppVersionNameBytes(
                ByteString value) {
            copyOnWrite();
            assignMaAppVersionNameBytes(instance, value);
            return this;
        }

        public Builder setMaApplicationId(
                String value) {
            copyOnWrite();
            assignMaApplicationId(instance, value);
            return this;
        }

        public Builder setMaApplicationIdBytes(
                ByteString value) {
            copyOnWrite();
            assignMaApplicationIdBytes(instance, value);
            return this;
        }

        public Builder setMaClientVersion(
                String value) {
            copyOnWrite();
            assignMaClientVersion(instance, value);
            return this;
        }

        public Builder setMaClientVersionBytes(
                ByteString value) {
            copyOnWrite();
            assignMaClientVersionBytes(instance, value);
            return this;
        }

        public Builder setMaDeviceManufacturer(
                String value) {
            copyOnWrite();
            assignMaDeviceManufacturer(instance, value);
            return this;
        }

        public Builder setMaDeviceManufacturerBytes(
                ByteString value) {
            copyOnWrite();
            assignMaDeviceManufacturerBytes(instance, value);
            return this;
        }

        public Builder setMaDeviceModel(
                String value) {
            copyOnWrite();
            assignMaDeviceModel(instance, value);
            return this;
        }

        public Builder setMaDeviceModelBytes(
                ByteString value) {
            copyOnWrite();
            assignMaDeviceModelBytes(instance, value);
            return this;
        }

        public Builder setMaFingerprintTests(
                String value) {
            copyOnWrite();
            assignMaFingerprintTests(instance, value);
            return this;
        }

        public Builder setMaFingerprintTestsBytes(
                ByteString value) {
            copyOnWrite();
            assignMaFingerprintTestsBytes(instance, value);
            return this;
        }

        public Builder setMaGaid(
                String value) {
            copyOnWrite();
            assignMaGaid(instance, value);
            return this;
        }

        public Builder setMaGaidBytes(
                ByteString value) {
            copyOnWrite();
            assignMaGaidBytes(instance, value);
            return this;
        }

        public Builder setMaIdfv(
                String value) {
            copyOnWrite();
            assignMaIdfv(instance, value);
            return this;
        }

        public Builder setMaIdfvBytes(
                ByteString value) {
            copyOnWrite();
            assignMaIdfvBytes(instance, value);
            return this;
        }

        public Builder setMaIfa(
                String value) {
            copyOnWrite();
            assignMaIfa(instance, value);
            return this;
        }

        public Builder setMaIfaBytes(
                ByteString value) {
            copyOnWrite();
            assignMaIfaBytes(instance, value);
            return this;
        }

        public Builder setMaOaid(
                String value) {
            copyOnWrite();
            assignMaOaid(instance, value);
            return this;
        }

        public Builder setMaOaidBytes(
                ByteString value) {
            copyOnWrite();
            assignMaOaidBytes(instance, value);
            return this;
        }

        public Builder setMaOsName(
                String value) {
            copyOnWrite();
            assignMaOsName(instance, value);
            return this;
        }

        public Builder setMaOsNameBytes(
                ByteString value) {
            copyOnWrite();
            assignMaOsNameBytes(instance, value);
            return this;
        }

        public Builder setMaOsVersion(
                String value) {
            copyOnWrite();
            assignMaOsVersion(instance, value);
            return this;
        }

        public Builder setMaOsVersionBytes(
                ByteString value) {
            copyOnWrite();
            assignMaOsVersionBytes(instance, value);
            return this;
        }

        public Builder setMaWaid(
                String value) {
            copyOnWrite();
            assignMaWaid(instance, value);
            return this;
        }

        public Builder setMaWaidBytes(
                ByteString value) {
            copyOnWrite();
            assignMaWaidBytes(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new AppStatic();
        GeneratedMessageLite.registerDefaultInstance(
                AppStatic.class, DEFAULT_INSTANCE);
    }

    public static AppStatic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppStatic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private AppStatic() {

        maIfa_ = "";
        maGaid_ = "";
        maOaid_ = "";
        maWaid_ = "";
        maIdfv_ = "";
        maFingerprintTests_ = "";
        maDeviceManufacturer_ = "";
        maDeviceModel_ = "";
        maOsName_ = "";
        maOsVersion_ = "";
        maApplicationId_ = "";
        maAppPackageName_ = "";
        maAppVersionName_ = "";
        maAppInstallationId_ = "";
        maAppBuildNumber_ = "";
        maClientVersion_ = "";
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppStatic();
            }
            case NEW_BUILDER: {
                return new Builder(0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "maIfa_",
                        "maGaid_",
                        "maOaid_",
                        "maWaid_",
                        "maIdfv_",
                        "maFingerprintTests_",
                        "maDeviceManufacturer_",
                        "maDeviceModel_",
                        "maOsName_",
                        "maOsVersion_",
                        "maApplicationId_",
                        "maAppPackageName_",
                        "maAppVersionName_",
                        "maAppInstallationId_",
                        "maAppBuildNumber_",
                        "maClientVersion_",
                };
                String info =
                        "\u0000\u0010\u0000\u0001\u0001\u0010\u0010\u0000\u0000\u0000" +
                                "\u0001\u1208\u0000\u0002\u1208\u0001\u0003\u1208\u0002\u0004" +
                                "\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208" +
                                "\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208" +
                                "\u000b\r\u1208\f\u000e\u1208\r\u000f\u1208\u000e\u0010\u1208" +
                                "\u000f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppStatic> parser = PARSER;
                if (parser == null) {
                    synchronized (AppStatic.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppStatic>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean hasMaIfa() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public String getMaIfa() {
        return maIfa_;
    }

    public ByteString getMaIfaBytes() {
        return ByteString.copyFromUtf8(maIfa_);
    }

    public boolean hasMaGaid() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public String getMaGaid() {
        return maGaid_;
    }

    public ByteString getMaGaidBytes() {
        return ByteString.copyFromUtf8(maGaid_);
    }

    public boolean hasMaOaid() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public String getMaOaid() {
        return maOaid_;
    }

    public ByteString getMaOaidBytes() {
        return ByteString.copyFromUtf8(maOaid_);
    }

    public boolean hasMaWaid() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    private void clearMaAppBuildNumber() {
        bitField0_ = (bitField0_ & ~0x00004000);
        maAppBuildNumber_ = getDefaultInstance().getMaAppBuildNumber();
    }

    public String getMaWaid() {
        return maWaid_;
    }

    public ByteString getMaWaidBytes() {
        return ByteString.copyFromUtf8(maWaid_);
    }

    public boolean hasMaIdfv() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    private void clearMaAppInstallationId() {
        bitField0_ = (bitField0_ & ~0x00002000);
        maAppInstallationId_ = getDefaultInstance().getMaAppInstallationId();
    }

    public String getMaIdfv() {
        return maIdfv_;
    }

    public ByteString getMaIdfvBytes() {
        return ByteString.copyFromUtf8(maIdfv_);
    }

    public boolean hasMaFingerprintTests() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    private void clearMaAppPackageName() {
        bitField0_ = (bitField0_ & ~0x00000800);
        maAppPackageName_ = getDefaultInstance().getMaAppPackageName();
    }

    public String getMaFingerprintTests() {
        return maFingerprintTests_;
    }

    public ByteString getMaFingerprintTestsBytes() {
        return ByteString.copyFromUtf8(maFingerprintTests_);
    }

    public boolean hasMaDeviceManufacturer() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    private void clearMaAppVersionName() {
        bitField0_ = (bitField0_ & ~0x00001000);
        maAppVersionName_ = getDefaultInstance().getMaAppVersionName();
    }

    public String getMaDeviceManufacturer() {
        return maDeviceManufacturer_;
    }

    public ByteString getMaDeviceManufacturerBytes() {
        return ByteString.copyFromUtf8(maDeviceManufacturer_);
    }

    public boolean hasMaDeviceModel() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    public String getMaDeviceModel() {
        return maDeviceModel_;
    }

    public ByteString getMaDeviceModelBytes() {
        return ByteString.copyFromUtf8(maDeviceModel_);
    }

    public boolean hasMaOsName() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    private void clearMaApplicationId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        maApplicationId_ = getDefaultInstance().getMaApplicationId();
    }

    public String getMaOsName() {
        return maOsName_;
    }

    public ByteString getMaOsNameBytes() {
        return ByteString.copyFromUtf8(maOsName_);
    }

    public boolean hasMaOsVersion() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    private void clearMaClientVersion() {
        bitField0_ = (bitField0_ & ~0x00008000);
        maClientVersion_ = getDefaultInstance().getMaClientVersion();
    }

    public String getMaOsVersion() {
        return maOsVersion_;
    }

    public ByteString getMaOsVersionBytes() {
        return ByteString.copyFromUtf8(maOsVersion_);
    }

    public boolean hasMaApplicationId() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    public String getMaApplicationId() {
        return maApplicationId_;
    }

    public ByteString getMaApplicationIdBytes() {
        return ByteString.copyFromUtf8(maApplicationId_);
    }

    public boolean hasMaAppPackageName() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    public String getMaAppPackageName() {
        return maAppPackageName_;
    }

    public ByteString getMaAppPackageNameBytes() {
        return ByteString.copyFromUtf8(maAppPackageName_);
    }

    public boolean hasMaAppVersionName() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    public String getMaAppVersionName() {
        return maAppVersionName_;
    }

    public ByteString getMaAppVersionNameBytes() {
        return ByteString.copyFromUtf8(maAppVersionName_);
    }

    public boolean hasMaAppInstallationId() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    public String getMaAppInstallationId() {
        return maAppInstallationId_;
    }

    public ByteString getMaAppInstallationIdBytes() {
        return ByteString.copyFromUtf8(maAppInstallationId_);
    }

    public boolean hasMaAppBuildNumber() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    public String getMaAppBuildNumber() {
        return maAppBuildNumber_;
    }

    public ByteString getMaAppBuildNumberBytes() {
        return ByteString.copyFromUtf8(maAppBuildNumber_);
    }

    public boolean hasMaClientVersion() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    public String getMaClientVersion() {
        return maClientVersion_;
    }

    public ByteString getMaClientVersionBytes() {
        return ByteString.copyFromUtf8(maClientVersion_);
    }

    private int bitField0_;

    public static void assignMaIfa(
            AppStatic instance,
            String value) {
        instance.setMaIfa(value);
    }

    private void setMaIfa(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        maIfa_ = value;
    }

    public static void assignMaIfaBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaIfaBytes(value);
    }

    private void setMaIfaBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maIfa_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static void resetMaIfa(AppStatic instance) {
        instance.clearMaIfa();
    }

    private void clearMaIfa() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maIfa_ = getDefaultInstance().getMaIfa();
    }

    public static void assignMaGaid(
            AppStatic instance,
            String value) {
        instance.setMaGaid(value);
    }

    private void setMaGaid(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        maGaid_ = value;
    }

    public static void assignMaGaidBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaGaidBytes(value);
    }

    private void setMaGaidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maGaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static void resetMaGaid(AppStatic instance) {
        instance.clearMaGaid();
    }

    private void clearMaGaid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maGaid_ = getDefaultInstance().getMaGaid();
    }

    public static void assignMaOaid(
            AppStatic instance,
            String value) {
        instance.setMaOaid(value);
    }

    private void setMaOaid(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        maOaid_ = value;
    }

    public static void assignMaOaidBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaOaidBytes(value);
    }

    private void setMaOaidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maOaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static void resetMaOaid(AppStatic instance) {
        instance.clearMaOaid();
    }

    private void clearMaOaid() {
        bitField0_ = (bitField0_ & ~0x00000004);
        maOaid_ = getDefaultInstance().getMaOaid();
    }

    public static void assignMaWaid(
            AppStatic instance,
            String value) {
        instance.setMaWaid(value);
    }

    private void setMaWaid(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        maWaid_ = value;
    }

    public static void assignMaWaidBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaWaidBytes(value);
    }

    private void setMaWaidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maWaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

    public static void resetMaWaid(AppStatic instance) {
        instance.clearMaWaid();
    }

    private void clearMaWaid() {
        bitField0_ = (bitField0_ & ~0x00000008);
        maWaid_ = getDefaultInstance().getMaWaid();
    }

    public static void assignMaIdfv(
            AppStatic instance,
            String value) {
        instance.setMaIdfv(value);
    }

    private void setMaIdfv(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        maIdfv_ = value;
    }

    public static void assignMaIdfvBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaIdfvBytes(value);
    }

    private void setMaIdfvBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maIdfv_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static void resetMaIdfv(AppStatic instance) {
        instance.clearMaIdfv();
    }

    private void clearMaIdfv() {
        bitField0_ = (bitField0_ & ~0x00000010);
        maIdfv_ = getDefaultInstance().getMaIdfv();
    }

    public static void assignMaFingerprintTests(
            AppStatic instance,
            String value) {
        instance.setMaFingerprintTests(value);
    }

    private void setMaFingerprintTests(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000020;
        maFingerprintTests_ = value;
    }

    public static void assignMaFingerprintTestsBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaFingerprintTestsBytes(value);
    }

    private void setMaFingerprintTestsBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maFingerprintTests_ = value.toStringUtf8();
        bitField0_ |= 0x00000020;
    }

    public static void resetMaFingerprintTests(AppStatic instance) {
        instance.clearMaFingerprintTests();
    }

    private void clearMaFingerprintTests() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maFingerprintTests_ = getDefaultInstance().getMaFingerprintTests();
    }

    public static void assignMaDeviceManufacturer(
            AppStatic instance,
            String value) {
        instance.setMaDeviceManufacturer(value);
    }

    private void setMaDeviceManufacturer(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000040;
        maDeviceManufacturer_ = value;
    }

    public static void assignMaDeviceManufacturerBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaDeviceManufacturerBytes(value);
    }

    private void setMaDeviceManufacturerBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceManufacturer_ = value.toStringUtf8();
        bitField0_ |= 0x00000040;
    }

    public static void resetMaDeviceManufacturer(AppStatic instance) {
        instance.clearMaDeviceManufacturer();
    }

    private void clearMaDeviceManufacturer() {
        bitField0_ = (bitField0_ & ~0x00000040);
        maDeviceManufacturer_ = getDefaultInstance().getMaDeviceManufacturer();
    }

    public static void assignMaDeviceModel(
            AppStatic instance,
            String value) {
        instance.setMaDeviceModel(value);
    }

    private void setMaDeviceModel(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000080;
        maDeviceModel_ = value;
    }

    public static void assignMaDeviceModelBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaDeviceModelBytes(value);
    }

    private void setMaDeviceModelBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceModel_ = value.toStringUtf8();
        bitField0_ |= 0x00000080;
    }

    public static void resetMaDeviceModel(AppStatic instance) {
        instance.clearMaDeviceModel();
    }

    private void clearMaDeviceModel() {
        bitField0_ = (bitField0_ & ~0x00000080);
        maDeviceModel_ = getDefaultInstance().getMaDeviceModel();
    }

    public static void assignMaOsName(
            AppStatic instance,
            String value) {
        instance.setMaOsName(value);
    }

    private void setMaOsName(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000100;
        maOsName_ = value;
    }

    public static void assignMaOsNameBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaOsNameBytes(value);
    }

    private void setMaOsNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maOsName_ = value.toStringUtf8();
        bitField0_ |= 0x00000100;
    }

    public static void resetMaOsName(AppStatic instance) {
        instance.clearMaOsName();
    }

    private void clearMaOsName() {
        bitField0_ = (bitField0_ & ~0x00000100);
        maOsName_ = getDefaultInstance().getMaOsName();
    }

    public static void assignMaOsVersion(
            AppStatic instance,
            String value) {
        instance.setMaOsVersion(value);
    }

    private void setMaOsVersion(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000200;
        maOsVersion_ = value;
    }

    public static void assignMaOsVersionBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaOsVersionBytes(value);
    }

    private void setMaOsVersionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maOsVersion_ = value.toStringUtf8();
        bitField0_ |= 0x00000200;
    }

    public static void resetMaOsVersion(AppStatic instance) {
        instance.clearMaOsVersion();
    }

    private void clearMaOsVersion() {
        bitField0_ = (bitField0_ & ~0x00000200);
        maOsVersion_ = getDefaultInstance().getMaOsVersion();
    }

    public static void assignMaApplicationId(
            AppStatic instance,
            String value) {
        instance.setMaApplicationId(value);
    }

    private void setMaApplicationId(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000400;
        maApplicationId_ = value;
    }

    public static void assignMaApplicationIdBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaApplicationIdBytes(value);
    }

    private void setMaApplicationIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maApplicationId_ = value.toStringUtf8();
        bitField0_ |= 0x00000400;
    }

    public static void resetMaApplicationId(AppStatic instance) {
        instance.clearMaApplicationId();
    }

    public static void assignMaAppPackageName(
            AppStatic instance,
            String value) {
        instance.setMaAppPackageName(value);
    }

    private void setMaAppPackageName(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000800;
        maAppPackageName_ = value;
    }

    public static void assignMaAppPackageNameBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaAppPackageNameBytes(value);
    }

    private void setMaAppPackageNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppPackageName_ = value.toStringUtf8();
        bitField0_ |= 0x00000800;
    }

    public static void resetMaAppPackageName(AppStatic instance) {
        instance.clearMaAppPackageName();
    }

    public static void assignMaAppVersionName(
            AppStatic instance,
            String value) {
        instance.setMaAppVersionName(value);
    }

    private void setMaAppVersionName(
            String value) {
        value.getClass();
        bitField0_ |= 0x00001000;
        maAppVersionName_ = value;
    }

    public static void assignMaAppVersionNameBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaAppVersionNameBytes(value);
    }

    private void setMaAppVersionNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppVersionName_ = value.toStringUtf8();
        bitField0_ |= 0x00001000;
    }

    public static void resetMaAppVersionName(AppStatic instance) {
        instance.clearMaAppVersionName();
    }

    public static void assignMaAppInstallationId(
            AppStatic instance,
            String value) {
        instance.setMaAppInstallationId(value);
    }

    private void setMaAppInstallationId(
            String value) {
        value.getClass();
        bitField0_ |= 0x00002000;
        maAppInstallationId_ = value;
    }

    public static void assignMaAppInstallationIdBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaAppInstallationIdBytes(value);
    }

    private void setMaAppInstallationIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppInstallationId_ = value.toStringUtf8();
        bitField0_ |= 0x00002000;
    }

    public static void resetMaAppInstallationId(AppStatic instance) {
        instance.clearMaAppInstallationId();
    }

    public static void assignMaAppBuildNumber(
            AppStatic instance,
            String value) {
        instance.setMaAppBuildNumber(value);
    }

    private void setMaAppBuildNumber(
            String value) {
        value.getClass();
        bitField0_ |= 0x00004000;
        maAppBuildNumber_ = value;
    }

    public static void assignMaAppBuildNumberBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaAppBuildNumberBytes(value);
    }

    private void setMaAppBuildNumberBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppBuildNumber_ = value.toStringUtf8();
        bitField0_ |= 0x00004000;
    }

    public static void resetMaAppBuildNumber(AppStatic instance) {
        instance.clearMaAppBuildNumber();
    }

    public static void assignMaClientVersion(
            AppStatic instance,
            String value) {
        instance.setMaClientVersion(value);
    }

    private void setMaClientVersion(
            String value) {
        value.getClass();
        bitField0_ |= 0x00008000;
        maClientVersion_ = value;
    }

    public static void assignMaClientVersionBytes(
            AppStatic instance,
            ByteString value) {
        instance.setMaClientVersionBytes(value);
    }

    private void setMaClientVersionBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        maClientVersion_ = value.toStringUtf8();
        bitField0_ |= 0x00008000;
    }

    public static void resetMaClientVersion(AppStatic instance) {
        instance.clearMaClientVersion();
    }

    private static volatile Parser<AppStatic> PARSER;

    public static AppStatic defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppStatic prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AppStatic parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatic parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
