package com.callevik.shisandao;

public final class Manifest {
    public static final class permission {
        /**
         * The name is prefixed with this app's package, com.callevik.shisandao.
         */
        public static final String JPUSH_MESSAGE="com.callevik.shisandao.permission.JPUSH_MESSAGE";
    }
}
