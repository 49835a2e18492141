package com.acme.scm.core.logging;

import com.acme.scm.core.config.ProfilerCondition;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

/**
 * Times each matched method call and logs it to the "profiler" logger. The aspect is registered
 * only when ProfilerCondition matches.
 */
@Aspect

@Component("scmLogger")
@Conditional(ProfilerCondition.class)
public class LoggerAspect {

    private static final Logger LOGGER = LoggerFactory.getLogger("profiler");

    @Value("${log.profiler1}") 
    private static String profiler1;

    /**
     * Here we choose the execution point where we gather the information that we need.
     */
    @Pointcut("publicOperation() &&  "
            + "!configurationBean()  && !dataRepository() && !coreBean() && !otherUtilityBean()")
    private void anyPublicOperationInDocument() {
    }

    /**
     * Here we choose the execution point where we gather the information that we need.
     */
    @Pointcut("execution(* com.acme.common..*(..))"
            + " || execution(* com.acme.scm..*(..)) ")
    public void publicOperation() {
    }

    /**
     * All configuration classes
     */
    @Pointcut("execution(* com.acme.*.*.config..*(..))")
    public void configurationBean() {
        /* Configuration Implementation Point-Cut */
    }

    /**
     * All JPA DAO classes
     */
    @Pointcut("execution(* com.acme.*.*.repository..*(..))")
    public void dataRepository() {
        /* JPA DAO Classes Point-cut */
    }

    /**
     * All Common Core classes
     */
    @Pointcut("within(com.acme.common.core..*)")
    public void coreBean() {
        /* Core Bean classes, such as Audit Services etc*/
    }


    /**
     * All Common Utility classes
     */
    @Pointcut("within(com.acme.common.service.utility..*)")
    public void otherUtilityBean() {
        /* Utility Bean classes, such as Utility Services etc*/
    }

    /**
     * Wall-clock time in milliseconds around the call. If proceed throws, no line is logged and
     * the exception passes through unchanged.
     */
    @Around("anyPublicOperationInDocument()")
    public Object doAroundCheck(ProceedingJoinPoint pjp) throws Throwable {

        // Initialize Variable
        long start = System.currentTimeMillis();

        // Get Log Fill in Info
        String className = pjp.getSignature().getDeclaringType().getSimpleName();
        // "()" is appended whatever the parameters are, so overloaded methods log under the same
        // name.
        String methodName = pjp.getSignature().getName() + "()";

        Object output = pjp.proceed();

        //Count Call Method Time 
        long time = System.currentTimeMillis() - start;
        // Pads the class to 40 columns, the method to 45 and the time to 6 so log lines align.
        // Longer values are not cut, so they push later columns right. For example, 12 ms becomes
        // "12ms" plus two spaces.
        String formattedClassName = String.format("%-40s", className);
        String formattedMethod = String.format("%-45s", methodName);
        String formattedTime = String.format("%-6s", time + "ms");

        StringBuilder logMsg = new StringBuilder();
        logMsg.append(formattedClassName);
        logMsg.append(formattedMethod);
        logMsg.append(formattedTime);

        LOGGER.info(logMsg.toString());
        return output;
    }

}
